package app.receipt2

import androidx.lifecycle.MutableLiveData
import app.pos.ui.SplitReceiptItem
import mk.ebar.management.App
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.data.model.ReceiptStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Job 5: a part of a closed receipt is refunded; an all-or-nothing box follows the rows. */
@RunWith(RobolectricTestRunner::class)
class ClosedReceiptRefundTest {
    @Test
    fun refundingPartOfAClosedReceiptWritesAStornoOfThatPart() {
        val vm = App.viewModelFactory.create(ReceiptRefundViewModel::class.java)
        val db = vm.database
        val receipt = Receipt(tableId = 1L, orderType = ReceiptOrderType.IN_RESTAURANT, status = ReceiptStatus.CLOSE, receiptNum = 4)
        db.receiptDao().insertOrIgnore(receipt)
        val beer = Order(employeeId = null, receiptId = receipt.id, quantity = 3.0).also { db.orderDao().insert(it) }
        val wine = Order(employeeId = null, receiptId = receipt.id, quantity = 1.0).also { db.orderDao().insert(it) }
        vm.receipt = receipt
        vm.employeeId = 2L
        vm.items.value = listOf(SplitReceiptItem(beer, MutableLiveData(1.0)), SplitReceiptItem(wine, MutableLiveData(0.0)))
        vm.itemList.observeForever { }
        assertEquals(false, vm.itemList.value)

        ConfirmSelectionCallback(vm, listOf(beer to 1.0))()
        repeat(100) { ShadowLooper.idleMainLooper(); if (vm.isProcessing.value == false) return@repeat; Thread.sleep(20) }
        // The storno receipt holds one beer, cancelled; the closed receipt keeps its orders.
        db.openHelper.readableDatabase.query("SELECT quantity FROM `Order` WHERE receiptId <> ${receipt.id}").use { c ->
            assertTrue(c.moveToFirst())
            assertEquals(1, c.count)
            assertEquals(1.0, c.getDouble(0), 0.0)
        }
        assertEquals(2, db.openHelper.readableDatabase.query("SELECT id FROM `Order` WHERE receiptId = ${receipt.id}").use { it.count })
    }
}
