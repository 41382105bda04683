/*
 * Returns the Pos row stored under the given id, read through the database's posDao.
 */
package pos.ui

import mk.ebar.management.data.AppDatabase

class ReceiptByIdFunction(private val tableId: Long) : Function1<AppDatabase, Any?> {
    override fun invoke(database: AppDatabase): Any? {
        return database.posDao.getById(tableId)
    }
}
