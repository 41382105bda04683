/*
 * Room queries for the productiondepartment table, looked up by restaurant, device UUID or id. The
 * LiveData variants re-emit when the table changes. Each update query rewrites only the named
 * columns of one row, and an unknown id changes nothing.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single

@Dao
interface ProductionDepartmentDao : BaseDao<ProductionDepartment> {

    /**
     * There is no ORDER BY, so the row order is not defined.
     */
    @Query("SELECT * FROM productiondepartment where restaurantId = :restaurantId")
    fun getByRestaurantId(restaurantId: Long): List<ProductionDepartment>

    @Query("SELECT * FROM productiondepartment where restaurantId = :restaurantId")
    fun getByRestaurantIdLiveData(restaurantId: Long):LiveData<List<ProductionDepartment>>

    /**
     * Rows whose deviceUUID is NULL never match, because SQL "=" against NULL is never true.
     */
    @Query("SELECT * FROM productiondepartment where deviceUUID = :deviceUUID")
    fun getByTerminalUUID(deviceUUID: String): List<ProductionDepartment>

    @Query("SELECT * FROM productiondepartment where deviceUUID = :deviceUUID")
    fun getByTerminalUUIDLiveData(deviceUUID: String):LiveData<List<ProductionDepartment>>

    /**
     * Only three columns are selected. Room maps them by name onto PosProductionSync, so its
     * fields must match id, name and deviceUUID.
     */
    @Query("SELECT id, name, deviceUUID FROM productiondepartment where deviceUUID = :deviceUUID")
    fun getPosToSyncByDeviceLiveData(deviceUUID: String):LiveData<List<PosProductionSync>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM productiondepartment where id = :productionDepartmentId")
    fun getById(productionDepartmentId: Long): ProductionDepartment?

    @Query("SELECT * FROM productiondepartment where id = :productionDepartmentId")
    fun getByIdSingle(productionDepartmentId: Long): Single<ProductionDepartment>

    @Query("SELECT * FROM productiondepartment where id = :productionDepartmentId")
    fun getByIdLiveData(productionDepartmentId: Long): ProductionDepartment?

    @Query("DELETE FROM productiondepartment where id = :id")
    fun delete(id: Long)

    /**
     * Returns null when the id is not present.
     */
    @Query("SELECT restaurantId FROM productiondepartment where id = :productionDepartmentId")
    fun getRestaurantId(productionDepartmentId: Long): Long?

    @Query("UPDATE productiondepartment SET deviceUUID = :deviceUUID, printerUrl= :markerPrinterUrl WHERE id = :productionDepartmentId")
    fun updateSetUp(productionDepartmentId: Long,  deviceUUID: String, markerPrinterUrl: String)

    /**
     * Unlike updateSetUp, this keeps the stored deviceUUID unchanged.
     */
    @Query("UPDATE productiondepartment SET printerUrl= :markerPrinterUrl WHERE id = :productionDepartmentId")
    fun updatePrinterUrl(productionDepartmentId: Long,  markerPrinterUrl: String)

    @Query("UPDATE productiondepartment SET name = :name WHERE id = :itemId")
    fun setName(itemId: Long, name: Long)

    @Query("UPDATE productiondepartment SET productionCategoryId = :categoryId WHERE id = :productionDepartmentId")
    fun setProductionCategory(productionDepartmentId: Long, categoryId: Long)

    @Query("UPDATE productiondepartment SET warehouseId = :warehouseId WHERE id = :productionDepartmentId")
    fun setWarehouse(productionDepartmentId: Long, warehouseId: Long)


    /**
     * Ids with no matching row are simply absent from the result, and the result order is not
     * guaranteed.
     */
    @Query("SELECT * FROM productiondepartment where id IN(:productionDepartmentIds)")
    fun getByIds(productionDepartmentIds: List<Long>): List<ProductionDepartment>
}
