/*
 * refundOfClosedReceipt builds the refund view model, stores a closed receipt with the given
 * number, and sets employee 2. The tests fill items with SplitReceiptItem rows that carry the
 * chosen quantities. They then check itemList, the all-or-nothing flag, and summary, and refund a
 * part through ConfirmSelectionCallback or the whole receipt through FullRefundAction. quantities
 * reads every Order row straight from SQLite, so the test can tell which rows a refund added.
 */
package app.receipt2

import androidx.lifecycle.MutableLiveData
import app.orders.PriceTextFormatter
import app.pos.ui.SplitReceiptItem
import app.receipt3.io
import app.receipt3.signedInFactory
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderItem
import mk.ebar.management.data.model.PrintStatus
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.data.model.ReceiptStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A part of a closed receipt is refunded; an all-or-nothing box follows the rows. */
@RunWith(RobolectricTestRunner::class)
class ClosedReceiptRefundTest {
    /**
     * The result maps each order id to its quantity, across all receipts.
     */
    private fun quantities(db: mk.ebar.management.data.AppDatabase) = io { db.openHelper.readableDatabase }
        .query("SELECT id, quantity FROM `Order`").use { c -> buildMap { while (c.moveToNext()) put(c.getLong(0), c.getDouble(1)) } }

    /** The refund screen's view model of a closed receipt numbered [num], opened by employee 2. */
    private fun refundOfClosedReceipt(num: Int) = signedInFactory().create(ReceiptRefundViewModel::class.java).apply {
        receipt = Receipt(tableId = 1L, orderType = ReceiptOrderType.IN_RESTAURANT, status = ReceiptStatus.CLOSE, receiptNum = num)
        io { database.receiptDao().insertOrIgnore(receipt) }
        employeeId = 2L
    }

    @Test
    fun refundingPartOfAClosedReceiptWritesAStornoOfThatPart() {
        val vm = refundOfClosedReceipt(4)
        val db = vm.database
        val receipt = vm.receipt
        val beer = Order(employeeId = null, receiptId = receipt.id, quantity = 3.0).also { io { db.orderDao().insert(it) } }
        val wine = Order(employeeId = null, receiptId = receipt.id, quantity = 1.0).also { io { db.orderDao().insert(it) } }
        val before = quantities(db)
        // One of the three beers and none of the wine is chosen.
        vm.items.value = listOf(SplitReceiptItem(beer, MutableLiveData(1.0)), SplitReceiptItem(wine, MutableLiveData(0.0)))
        vm.itemList.observeForever { }
        // Not every row is chosen in full, so the all-or-nothing flag is false.
        assertEquals(false, vm.itemList.value)

        ConfirmSelectionCallback(vm, listOf(beer to 1.0))()
        // The loop runs all 100 passes; it sleeps only while isProcessing is not yet false.
        repeat(100) { ShadowLooper.idleMainLooper(); if (vm.isProcessing.value == false) return@repeat; Thread.sleep(20) }
        // The storno receipt holds one beer; the closed receipt keeps its orders.
        val added = quantities(db) - before.keys
        assertEquals(listOf(1.0), added.values.toList())
        // The closed receipt still holds its two original orders.
        assertEquals(2, io { db.openHelper.readableDatabase }.query("SELECT id FROM `Order` WHERE receiptId = ${receipt.id}").use { it.count })
    }

    @Test
    fun theRefundTotalIsTheItemPriceTimesTheChosenQuantity() {
        val vm = refundOfClosedReceipt(6)
        // The item is attached in memory only; the summary is worked out from it.
        val beer = Order(employeeId = null, receiptId = vm.receipt.id, quantity = 3.0).apply {
            items = listOf(OrderItem(productId = 1, orderId = id, warehouseId = 1, productionDepartmentId = 1, price = 100.0, productName = "Beer", isDomestic = true, taxRate = 0f, taxGroup = "A"))
        }
        vm.items.value = listOf(SplitReceiptItem(beer, MutableLiveData(2.0)))
        vm.summary.observeForever { }
        // A price of 100 with 2 chosen gives 200, formatted with the same money formatter.
        assertEquals(PriceTextFormatter.moneyFormatter.format(200), vm.summary.value)
    }

    @Test
    fun refundingTheWholeReceiptCancelsItForTheFiscalStorno() {
        val vm = refundOfClosedReceipt(5)
        val db = vm.database
        val receipt = vm.receipt
        FullRefundAction(vm, 0)()
        // This loop polls without idling the Looper and stops at CANCELED, or after 100 tries.
        for (i in 1..100) if (io { db.receiptDao().getStatusById(receipt.id) } == ReceiptStatus.CANCELED) break else Thread.sleep(20)
        val refunded = io { db.receiptDao().getById(receipt.id) }!!
        // A full refund cancels the receipt and marks its fiscal print as TO_BE_PRINTED.
        assertEquals(ReceiptStatus.CANCELED to PrintStatus.TO_BE_PRINTED, refunded.status to refunded.fiscalPrintStatus)
    }
}
