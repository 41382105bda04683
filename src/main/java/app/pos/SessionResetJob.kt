package app.pos

/**
 * Resets the session's sync state before a fresh sign-in: every local table is cleared and the sync
 * connections close.
 */
class SessionResetJob(private val controller: RestaurantSyncController) {
    suspend operator fun invoke() {
        controller.performSync(true)
    }
}
