/*
 * Queries and updates warehouse rows through Room, returning plain values for blocking callers,
 * LiveData for observed rows and lists, and Single for Rx callers; deleting a warehouse here only
 * clears its active flag.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single

@Dao
interface WarehouseDao : BaseDao<Warehouse> {

    @Query("SELECT * FROM warehouse WHERE id = :warehouseId")
    fun getById(warehouseId: Long): Warehouse

    @Query("SELECT * FROM warehouse WHERE id = :warehouseId LIMIT 1")
    fun getByIdLiveData(warehouseId: Long): LiveData<Warehouse>

    @Query("SELECT * FROM warehouse WHERE id = :warehouseId LIMIT 1")
    fun getByIdSingle(warehouseId: Long): Single<Warehouse>

    @Query("SELECT * FROM warehouse WHERE restaurant_id = :restaurantId")
    fun getByRestaurantIdLiveData(restaurantId: Long): LiveData<List<Warehouse>>

    /**
     * posId is matched against the restaurant_id column, so this is the blocking form of
     * getByRestaurantIdSingle.
     */
    @Query("SELECT * FROM warehouse WHERE restaurant_id = :posId ORDER BY id")
    fun getByPosId(posId: Long): List<Warehouse>

    @Query("SELECT * FROM warehouse WHERE restaurant_id = :restaurantId ORDER BY id")
    fun getByRestaurantIdSingle(restaurantId: Long): Single<List<Warehouse>>

    /**
     * Picks the active warehouse with the lowest id as a stable default, skipping inactive rows.
     */
    @Query("SELECT id FROM warehouse WHERE restaurant_id = :restaurantId AND active ORDER BY id LIMIT 1")
    fun getAnyIdByRestaurantId(restaurantId: Long): Long

    @Query("SELECT id FROM warehouse WHERE restaurant_id = :restaurantId AND active ORDER BY id LIMIT 1")
    fun getAnyIdByRestaurantIdSingle(restaurantId: Long): Single<Long>

    /**
     * Soft delete: the row stays, so the id lookups and restaurant lists still return it, while
     * the active-only queries skip it.
     */
    @Query("UPDATE warehouse SET active = 0 WHERE id = :id")
    fun delete(id: Long)

    @Query("UPDATE warehouse SET name=:name WHERE id=:warehouseId")
    fun setWarehouseName(warehouseId: Long, name: Long)

    @Query("UPDATE warehouse SET deviceUUID = :deviceUUID, printerUrl = :markerPrinterUrl WHERE id = :warehouseId")
    fun updateSetUp(warehouseId: Long, deviceUUID: String?, markerPrinterUrl: String?)
}
