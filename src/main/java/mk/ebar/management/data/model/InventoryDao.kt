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
    @Query("$NAMED(SELECT MIN(id) AS id, warehouseId, stockType, CAST(TOTAL(quantity) AS INTEGER) AS quantity, MIN(created) AS created, MAX(updated) AS updated FROM ($MOVEMENTS UNION ALL SELECT id, sendingWarehouseId, stockType, -quantity, created, updated FROM StockTransfer WHERE sendingWarehouseId IN (SELECT id FROM Warehouse WHERE restaurantId = :restaurantId)) GROUP BY warehouseId, stockType) X $NAMES ORDER BY X.warehouseId, X.stockType")
    fun getStockLiveData(restaurantId: Long): LiveData<List<InventoryLine>>

    /** Each row of goods received and each transfer into a warehouse, the newest first. */
    @Query("$NAMED($MOVEMENTS) X $NAMES ORDER BY X.created DESC")
    fun getMovementsLiveData(restaurantId: Long): LiveData<List<InventoryLine>>

    companion object {
        const val MOVEMENTS = "SELECT I.id, I.warehouseId, I.stockType, CAST(I.quantity AS INTEGER) AS quantity, I.created, I.updated FROM ReceivingStockItem I JOIN ReceivingStock R ON R.id = I.receivingStockId WHERE R.companyId = :restaurantId UNION ALL SELECT id, receivingWarehouseId, stockType, quantity, created, updated FROM StockTransfer WHERE receivingWarehouseId IN (SELECT id FROM Warehouse WHERE restaurantId = :restaurantId)"
        /** The stock type's and the warehouse's names (the Impl reads the current language's column first, as TranslationDao). */
        const val NAMED = "SELECT X.*, coalesce(S.`en`, ''), coalesce(N.`en`, '') FROM "
        const val NAMES = "LEFT JOIN StockType T ON T.id = X.stockType LEFT JOIN Translation S ON S.id = T.name LEFT JOIN Warehouse W ON W.id = X.warehouseId LEFT JOIN Translation N ON N.id = W.name"
    }
}

/** A row of stock, with its stock type's and warehouse's names. */
data class InventoryLine(val row: Inventory, val stockTypeName: String, val warehouseName: String) : UniqueItem by row
