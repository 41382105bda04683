package app.receipt3

import mk.ebar.management.data.AppDatabase

class ItemByIdLoader(val fragment: ReceiptsViewModel2, val id: Long) : (AppDatabase) -> Item? {
    override operator fun invoke(database: AppDatabase): Item? {
        // Looks up the item for this id through posDao; the result may be null.
        return fragment.database.posDao.getById(id)
    }
}
