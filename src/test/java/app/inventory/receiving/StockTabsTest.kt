/*
 * Seeds a receiving of 10 into Main and a transfer of 4 from Main to Bar, the transfer written
 * with raw SQL. It then reads StockViewModel's and InventoryViewModel's LiveData. Stock is held
 * per stock type and warehouse, so Main shows 6 and Bar shows 4, while the transfers list shows 10
 * and 4. Deleting the transfer's document takes the transfer with it, leaving only Main at 10.
 */
package app.inventory.receiving

import pos.ui.await
import android.os.Looper
import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.ebar.management.App
import mk.ebar.management.data.insertRestaurant
import mk.ebar.management.data.model.ReceivingStock
import mk.ebar.management.data.model.ReceivingStockItem
import mk.ebar.management.data.model.StockType
import mk.ebar.management.data.model.TaxType
import mk.ebar.management.data.model.Translation
import mk.ebar.management.data.model.UnitOfMeasure
import mk.ebar.management.data.model.Warehouse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pos.ui.signIn

/** The stock tab's rule: a transfer moves stock, named by stock type and warehouse, from its sending warehouse to its receiving one; the transfers tab lists it. */
@RunWith(RobolectricTestRunner::class)
class StockTabsTest {

    @Test
    fun aTransferMovesStockBetweenWarehouses() {
        signIn()
        val stock = App.viewModelFactory.create(StockViewModel::class.java)
        val db = stock.database
        val restaurant = stock.restaurant.restaurantId
        // The names 91 and 92 are translation ids inserted below, which resolve to the rows'
        // warehouse names "Main" and "Bar".
        val main = Warehouse(restaurantId = restaurant, name = 91L)
        val bar = Warehouse(restaurantId = restaurant, name = 92L)
        runBlocking(Dispatchers.IO) {
            db.insertRestaurant(restaurant, 8)
            db.insertRestaurant(55L)
            db.taxTypeDao().insert(TaxType(id = 3, name = "A", countryId = 1, code = "A", rate = 18f))
            // Translation 90 supplies the stock type's name, "Tomatoes".
            listOf(Translation(id = 90, en = "Tomatoes"), Translation(id = 91, en = "Main"), Translation(id = 92, en = "Bar")).forEach(db.translationDao::insert)
            db.warehouseDao().insert(main)
            db.warehouseDao().insert(bar)
            db.stockTypeDao().insert(StockType(id = 4, restaurantId = restaurant, taxTypeId = 3, name = 90L, uom = UnitOfMeasure.PIECE))
            // The receiving uses sender 55 and employee 8, both seeded just above.
            db.receivingStockDao().insert(ReceivingStock(id = 70, companyId = restaurant, senderId = 55L, employeeId = 8, sendingNumber = "IN-1"))
            // Ten pieces of stock type 4 are received into Main.
            db.receivedStockItemDao().insert(ReceivingStockItem(id = 71, receivingStockId = 70, warehouseId = main.id, stockType = 4, quantity = 10f, price = 1.0, tax = 0f))
            // the transfer's document: its own row, not a stock type's
            db.openHelper.writableDatabase.execSQL("INSERT INTO StockTransferDocument (id, restaurantId, year, number, date, createdById, updatedById, created, updated) VALUES (73, ?, 2026, 'TR-1', 2, 8, 8, 2, 2)", arrayOf(restaurant))
            // The transfer points at document 73 and moves 4 of stock type 4; Bar is its receiving
            // warehouse and Main its sending warehouse.
            db.openHelper.writableDatabase.execSQL("INSERT INTO StockTransfer (id, receivingWarehouseId, sendingWarehouseId, documentId, stockType, quantity, price, created, updated) VALUES (72, ?, ?, 73, 4, 4, 0, 2, 2)", arrayOf(bar.id, main.id))
        }
        val rows = stock.getItemsLiveData().await { it?.size == 2 }!!
        // Main has 10 received less 4 sent, which is 6; Bar has only the 4 it received.
        assertEquals(mapOf("Tomatoes @ Main" to 6, "Tomatoes @ Bar" to 4), rows.associate { "${it.stockTypeName} @ ${it.warehouseName}" to it.row.quantity })
        val moves = App.viewModelFactory.create(InventoryViewModel::class.java).getItemsLiveData().await { it?.size == 2 }!!
        // Ordered by row id, the list holds the receiving's 10, then the transfer's 4.
        assertEquals(listOf(10, 4), moves.sortedBy { it.row.id }.map { it.row.quantity })
        // the document deleted, its transfer goes with it and the stock stays in Main
        runBlocking(Dispatchers.IO) { db.openHelper.writableDatabase.execSQL("DELETE FROM StockTransferDocument WHERE id = ?", arrayOf(73L)) }
        // Bar's only source was the transfer, so its row disappears and one row is left.
        val after = stock.getItemsLiveData().await { it?.size == 1 }!!
        assertEquals(mapOf("Tomatoes @ Main" to 10), after.associate { "${it.stockTypeName} @ ${it.warehouseName}" to it.row.quantity })
    }
}
