package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

/**
 * Besides the inherited BaseDao operations, the restaurant's stock and its movements, as Inventory rows.
 */
@Dao
interface InventoryDao  : BaseDao<Inventory>{

    /** The stock of each item in each warehouse: goods received, plus transfers in, less transfers out. */
    @Query("SELECT MIN(id) AS id, warehouseId, stockType, CAST(TOTAL(quantity) AS INTEGER) AS quantity, MIN(created) AS created, MAX(updated) AS updated FROM ($MOVEMENTS UNION ALL SELECT id, sendingWarehouseId, stockType, -quantity, created, updated FROM StockTransfer WHERE sendingWarehouseId IN (SELECT id FROM Warehouse WHERE restaurantId = :restaurantId)) GROUP BY warehouseId, stockType ORDER BY warehouseId, stockType")
    fun getStockLiveData(restaurantId: Long): LiveData<List<Inventory>>

    /** Each row of goods received and each transfer into a warehouse, the newest first. */
    @Query("$MOVEMENTS ORDER BY created DESC")
    fun getMovementsLiveData(restaurantId: Long): LiveData<List<Inventory>>

    companion object {
        const val MOVEMENTS = "SELECT I.id, I.warehouseId, I.stockType, CAST(I.quantity AS INTEGER) AS quantity, I.created, I.updated FROM ReceivingStockItem I JOIN ReceivingStock R ON R.id = I.receivingStockId WHERE R.companyId = :restaurantId UNION ALL SELECT id, receivingWarehouseId, stockType, quantity, created, updated FROM StockTransfer WHERE receivingWarehouseId IN (SELECT id FROM Warehouse WHERE restaurantId = :restaurantId)"
    }
}
