/*
 * Drives ReceivingDetailViewModel without its screen. It seeds a tax type, a warehouse and a stock
 * type, fills one row, collects the rows into the receiving, and saves it with SaveReceivingStock.
 * A second view model then loads the receiving by id, and ReceivingStockListViewModel deletes it
 * through its alert's positive button. LiveData values are read with await, which waits until its
 * condition holds.
 */
package app.inventory.receiving

import pos.ui.await
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import app.inventory.receiving.detail.ReceivingDetailViewModel
import app.pos.SaveReceivingStock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.ebar.management.App
import mk.ebar.management.data.insertRestaurant
import pos.ui.signIn
import mk.ebar.management.data.model.StockType
import mk.ebar.management.data.model.TaxType
import mk.ebar.management.data.model.UnitOfMeasure
import mk.ebar.management.data.model.Warehouse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Goods received: a receiving typed in the editor is saved with its rows, loads back, and a confirmed delete removes it. */
@RunWith(RobolectricTestRunner::class)
class GoodsReceivedTest {

    @Test
    fun aReceivingIsSavedWithItsRowsAndLoadsBackThenADeleteRemovesIt() {
        signIn()
        val editor = App.viewModelFactory.create(ReceivingDetailViewModel::class.java)
        val db = editor.database
        // The warehouse is built before it is inserted, and its id is compared later through
        // warehouse.id.
        val warehouse = Warehouse(restaurantId = editor.restaurantId, name = 0L)
        runBlocking(Dispatchers.IO) {
            // Employee 8 is the id set on the receiving below, and restaurant 55 is the sender
            // passed to setSender.
            db.insertRestaurant(editor.restaurantId, 8)
            db.insertRestaurant(55L)
            db.taxTypeDao().insert(TaxType(id = 3, name = "A", countryId = 1, code = "A", rate = 18f))
            db.warehouseDao().insert(warehouse)
            // Stock type 4 is the id assigned to the row below.
            db.stockTypeDao().insert(StockType(id = 4, restaurantId = editor.restaurantId, taxTypeId = 3, name = 0L, uom = UnitOfMeasure.PIECE))
        }
        editor.setSender(55L, "Supplier")
        editor.receiving.employeeId = 8
        editor.receiving.sendingNumber = "IN-7"
        editor.addItem()
        val row = editor.items.value!!.single()
        row.selectListener.onItemSelect(warehouse)
        row.item.stockType = 4
        row.quantity.value = "2.5"
        row.price.value = "abc"
        // The values typed into the row reach the receiving only through collectItems, so this
        // assignment has to come before the save.
        editor.receiving.items = editor.collectItems()
        runBlocking(Dispatchers.IO) { SaveReceivingStock(editor.repository, editor.receiving)() }

        // A fresh view model reads the receiving back from the database, not from the editor's
        // memory.
        val loaded = App.viewModelFactory.create(ReceivingDetailViewModel::class.java)
        loaded.load(editor.receiving.id)
        val item = loaded.items.await { it?.size == 1 }!!.single().item
        // A price that isn't a number keeps the row's old one.
        assertEquals(listOf(2.5f, 0.0, warehouse.id), listOf(item.quantity, item.price, item.warehouseId))
        assertEquals("IN-7", loaded.sendingNumber.await { it == "IN-7" })

        val list = App.viewModelFactory.create(ReceivingStockListViewModel::class.java)
        val listed = list.stockLiveData.await { it?.size == 1 }!!.single()
        // The delete click opens a confirmation; nothing is removed until the positive button is
        // clicked on the next line.
        list.onDeleteClick(View(RuntimeEnvironment.getApplication()), ReceivingItem(listed))
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // await waits until the list has emptied after the confirmed delete.
        assertEquals(emptyList<Any>(), list.stockLiveData.await { it?.isEmpty() == true })
    }
}
