/*
 * Reads and writes receiving headers and, through insertOrUpdateRecursive, their items. Deleting a
 * header only sets is_deleted, which getById and the restaurant list skip, while removed items are
 * deleted outright.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import mk.ebar.management.data.AppDatabase

@Dao
interface ReceivingStockDao : BaseDao<ReceivingStock> {

    @Query("Select * from ${Constants.TB_RECEIVED_STOCK} where id=:id and is_deleted=0")
    fun getById(id: Long): ReceivingStock?


    @Query("Delete from ${Constants.TB_RECEIVED_STOCK_ITEMS} where receivingStockId=:receivingId and id not in (:currentItems)")
    fun deleteRemovedItems(receivingId: Long, currentItems: List<Long>)

    @Query("Update ${Constants.TB_RECEIVED_STOCK} set is_deleted=1 where id=:receivingId")
    fun delete(receivingId: Long)


    @Query("SELECT sender_name as sender, emp_name as employee, * FROM ${Constants.TB_RECEIVED_STOCK} where restaurant_id=:restaurantId and is_deleted=0 order by created")
    fun getByRestaurantIdLiveData(restaurantId: Long): LiveData<List<ReceivingStockInfo>>


    /**
     * Unlike getById, this has no is_deleted filter, so flagged rows come back too.
     */
    @Query("SELECT sender_name as sender, emp_name as employee, * FROM ${Constants.TB_RECEIVED_STOCK} where id=:receivingId")
    fun getInfoById(receivingId: Long): ReceivingStockInfo?




    fun insertOrUpdateRecursive(database: AppDatabase, item: ReceivingStock) {
        updateOrInsert(item)
        item.items?.let { items ->
            database.receivedStockItemDao().updateOrInsert(items)
            // Runs after the upsert, so the kept ids are stored. For example, stored items 1,2,3
            // and a new list 2,4 leave only 2 and 4.
            deleteRemovedItems(item.id, items.map { it.id })
        }
    }



}
