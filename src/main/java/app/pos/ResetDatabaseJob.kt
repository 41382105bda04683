/*
 * Runs a full sync, then deletes the user database file on the main dispatcher and calls the
 * controller's onReset.
 */
package app.pos

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResetDatabaseJob(
    private val owner: RestaurantSyncController,
) {
    suspend operator fun invoke() {
        // The sync finishes before the file is removed.
        owner.performSync(true)
        withContext(Dispatchers.Main) { UserDbDeleter(owner)() }
    }

    class UserDbDeleter(
        private val owner: RestaurantSyncController,
    ) {
        suspend operator fun invoke() {
            val db = owner.context.getDatabasePath("ebar-user.db")
            db.delete()
            // This is called whether or not the delete succeeded.
            owner.onReset()
        }
    }
}
