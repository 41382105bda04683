package app.pos

class DatabaseRepositorySetter : (RalveNorContext) -> Unit {
    override fun invoke(p1: RalveNorContext) {
        // Must run before initRepository, which throws when databaseRepository is still null.
        RepositoryProvider.databaseRepository = p1
    }
}
