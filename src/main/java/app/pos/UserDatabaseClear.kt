/*
 * Deletes the ebar-user.db database file on the main dispatcher and then calls the repository's
 * onReset.
 */
package app.pos

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserDatabaseClear(
    private val owner: UserDataRepository
) {
    suspend fun invoke() = withContext(Dispatchers.Main) {
        UserDatabaseFileDelete(owner).invoke()
    }

    class UserDatabaseFileDelete(
        private val owner: UserDataRepository
    ) {
        suspend fun invoke() {
    owner.context.getDatabasePath("ebar-user.db")
        .delete()
    // onReset runs whether or not the file delete succeeded.
    owner.onReset()
        }
    }
}
