package app.pos

/**
 * Resets the session before a fresh sign-in: every local table is cleared, the sync connections
 * close, the user database is deleted and the session's singletons go (ResetDatabaseJob).
 */
class SessionResetJob(private val controller: RestaurantSyncController) {
    suspend operator fun invoke() {
        ResetDatabaseJob(controller)()
    }
}
