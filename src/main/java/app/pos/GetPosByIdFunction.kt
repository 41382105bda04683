/*
 * Looks up a point of sale by a fixed id, or null; the lookup uses the manager's database, not the
 * one passed in.
 */
package app.pos

import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.Pos

class GetPosByIdFunction(
    private val manager: ReceiptManager,
    private val id: Long,
) : (AppDatabase) -> Pos? {
    override fun invoke(it: AppDatabase): Pos? = manager.getDatabase().posDao.getById(id)
}
