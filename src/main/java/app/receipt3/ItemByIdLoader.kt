/*
 * Looks up the Pos with the stored id through the view model's database posDao; the result may be
 * null.
 */
package app.receipt3

import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.Pos

class ItemByIdLoader(val fragment: ReceiptsViewModel2, val id: Long) : (AppDatabase) -> Pos? {
    override operator fun invoke(database: AppDatabase): Pos? {
        return fragment.database.posDao.getById(id)
    }
}
