/*
 * Room access to a counter's counted states: listing them oldest first by time, deleting one or
 * setting its state by id, and finding the latest state before a given time.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.util2.nowMillis

@Dao
interface InventoryCounterItemDao : BaseDao<InventoryCounterItem> {
    @Query("select * from inventory_counter_items c where inventoryCounterId = :counterId order by time")
    fun getByCounterId(counterId: Long): LiveData<List<InventoryCounterItem>>

    @Query("delete from inventory_counter_items where id = :id")
    fun delete(id: Long)

    /** The counted state of one item, as the counter's detail screen edits it. */
    @Query("update inventory_counter_items set state = :state, updated = :updated where id = :id")
    fun updateState(id: Long, state: Double, updated: Long = nowMillis())

    /**
     * Emits a list of at most one row, the newest state whose time is strictly earlier than
     * timeTo, or an empty list when none precedes it.
     */
    @Query("select * from inventory_counter_items where inventoryCounterId = :counterId and time < :timeTo order by time desc limit 1")
    fun getLastByCounterId(counterId: Long, timeTo: Long): LiveData<List<InventoryCounterItem>>
}
