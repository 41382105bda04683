/*
 * Stores the given context as RepositoryProvider's databaseRepository, which initRepository
 * requires.
 */
package app.pos

class DatabaseRepositorySetter : (RalveNorContext) -> Unit {
    override fun invoke(context: RalveNorContext) {
        RepositoryProvider.databaseRepository = context
    }
}
