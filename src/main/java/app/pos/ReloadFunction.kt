package app.pos

/**
 * Calls RepositoryProvider.logout statically, with no arguments.
 */
class ReloadFunction(private val receiver: RepositoryProvider) : () -> Unit {
    override fun invoke() {
        RepositoryProvider.logout()
    }
}
