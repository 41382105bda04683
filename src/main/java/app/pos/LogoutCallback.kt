/*
 * A zero-argument callback that ends the session through RepositoryProvider.logout.
 */
package app.pos

class LogoutCallback : () -> Unit {
    override fun invoke() {
        RepositoryProvider.logout()
    }
}
