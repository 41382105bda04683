/*
 * Deletes one menu item group item row, by id, through the repository's database.
 */
package app.pos

import kotlinx.coroutines.CoroutineScope

class DeleteRecordAction(
    private val holder: PosRepository,
    private val id: Long,
) {
    suspend fun CoroutineScope.invoke() {
        holder.getDatabase().menuItemGroupItemDao.delete(id)
    }
}
