/*
 * Deletes one menu item group row, by id, through the repository's database.
 */
package app.pos

import kotlinx.coroutines.CoroutineScope

class DeleteRowAction(
    private val holder: PosRepository,
    private val id: Long,
) {
    suspend fun CoroutineScope.invoke() {
        holder.getDatabase().menuItemGroupDao.delete(id)
    }
}
