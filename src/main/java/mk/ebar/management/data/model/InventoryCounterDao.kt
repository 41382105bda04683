/*
 * Room queries for inventory counters as LiveData that re-emits when the table changes; getById
 * emits null when no row has that id.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

@Dao
interface InventoryCounterDao : BaseDao<InventoryCounter> {
    @Query("select * from inventory_counters c where id = :counterId")
    fun getById(counterId: Long): LiveData<InventoryCounter?>

    @Query("select * from inventory_counters c where posId = :posId")
    fun getByPosId(posId: Long): LiveData<List<InventoryCounter>>
}
