/*
 * Given an AppDatabase, returns the LiveData of restaurant tables with active receipts for the
 * stored posId; other arguments fail the cast.
 */
package app.pos

import mk.ebar.management.data.AppDatabase

class TableLiveDataFunction(val posId: Long): (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return (o as AppDatabase).let { database ->
            database.restaurantTableDao.getWithActiveReceiptsForPosLiveData(posId)
        }
    }

}
