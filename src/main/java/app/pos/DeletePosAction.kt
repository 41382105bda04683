/*
 * Deletes one point-of-sale row, by its id, through the repository's database.
 */
package app.pos

import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.Pos

class DeletePosAction(
    private val holder: PosRepository,
    private val pos: Pos,
) {
    suspend fun CoroutineScope.invoke() {
        holder.getDatabase().posDao.delete(pos.id)
    }
}
