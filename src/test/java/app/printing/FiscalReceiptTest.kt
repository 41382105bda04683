package app.printing

import androidx.fragment.app.FragmentActivity
import app.pos.RepositoryProvider
import app.receipt3.io
import app.receipt3.signedInFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.ebar.management.data.model.MenuItemPrintDisplay
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderItem
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.PrintStatus
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.data.model.ReceiptPayment
import mk.ebar.management.data.model.ReceiptPaymentType
import mk.ebar.management.data.model.ReceiptStatus
import mk.ebar.management.data.model.RestaurantTable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.FiscalPrinterStandIn

/** A closed receipt of this terminal's POS is printed on the POS's fiscal printer, as PosService's worker prints it; a refund as a storno. */
@RunWith(RobolectricTestRunner::class)
class FiscalReceiptTest {
    /** Prints a receipt of this status on the POS's fiscal printer stand-in, as PosService's worker prints it; the printed text. */
    private fun printed(status: ReceiptStatus): String = FiscalPrinterStandIn(0).use { fiscal ->
        signedInFactory()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = RepositoryProvider.getRepository(activity)
        val db = controller.components.database
        // A POS of its own each time (a POS row stays between the tests, with the address of its first stand-in).
        val posId = 200L + status.ordinal
        val table = RestaurantTable(posId = posId, group = "A", floor = 0L, name = "5")
        val receipt = Receipt(tableId = table.id, orderType = ReceiptOrderType.IN_RESTAURANT, receiptNum = 1,
            status = status, fiscalPrintStatus = PrintStatus.TO_BE_PRINTED, totalPrice = 120.0)
        val order = Order(employeeId = null, receiptId = receipt.id, quantity = 1.0, status = OrderStatus.ORDERED)
        io {
            db.posDao().insertOrIgnore(Pos(id = posId, restaurantId = 20, name = 0L, deviceUUID = controller.terminalUuid,
                fiscalPrinterUrl = "tcp://127.0.0.1:${fiscal.port}?model=DATECS_FP3"))
            db.restaurantTableDao().insertOrIgnore(table)
            db.receiptDao().insertOrIgnore(receipt)
            db.orderDao().insert(order)
            db.orderItemDao().insert(OrderItem(productId = 1L, orderId = order.id, warehouseId = 1L, productionDepartmentId = 1L,
                price = 60.0, productName = "Kafe", quantity = 2.0, isDomestic = true, taxRate = 18f, taxGroup = "\u0410"))
            db.receiptPaymentDao().insert(ReceiptPayment(receiptId = receipt.id, employeeId = 9L, type = ReceiptPaymentType.CASH, amount = 120.0))
        }
        val printer = FiscalPrinter(activity, activity, controller)
        assertTrue(runBlocking(Dispatchers.IO) { printer.printReceipt(db.receiptDao().getById(receipt.id)!!) })
        assertEquals(PrintStatus.PRINTED, io { db.receiptDao().getById(receipt.id)!!.fiscalPrintStatus })
        fiscal.receipts.single()
    }

    @Test
    fun closedReceiptGoesToTheFiscalPrinter() {
        val text = printed(ReceiptStatus.CLOSE)
        assertTrue(text, text.startsWith("Receipt ") && text.contains("2.000 x 60.00 = 120.00 A\nPaid cash 120.00"))
    }

    /** A refund (the receipt cancelled for the storno) opens a storno receipt on the fiscal printer. */
    @Test
    fun aRefundGoesToTheFiscalPrinterAsAStorno() {
        val text = printed(ReceiptStatus.CANCELED)
        assertTrue(text, text.startsWith("Storno receipt "))
    }

    /** The receipt id and document number saved when the fiscal printer numbers a receipt read back in that order, two equal numbers too. */
    @Test
    fun theSavedDocumentNumberReadsBackWithItsReceipt() {
        signedInFactory()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = RepositoryProvider.getRepository(activity)
        val printer = FiscalPrinter(activity, activity, controller)
        io {
            FiscalDocNumberSaver(printer, "fp-a", 42L, 42L, 0).invoke(101)
            FiscalDocNumberSaver(printer, "fp-b", 7L, 7L, 0).invoke(7)
        }
        assertEquals(listOf(42L, 101L), controller.settings.getCounterPair("fp-a"))
        assertEquals(listOf(7L, 7L), controller.settings.getCounterPair("fp-b"))
    }

    /** A set menu printed as one line, ordered three times (3 x 60), with a 30 discount comes to 150 on the fiscal receipt. */
    @Test
    fun anAmountDiscountOnAOneLineMenuIsTakenOnce() {
        val order = Order(employeeId = null, receiptId = 1L, quantity = 3.0, status = OrderStatus.ORDERED, printable = MenuItemPrintDisplay.RECEIPT)
        order.items = listOf(OrderItem(productId = 1L, orderId = order.id, warehouseId = 1L, productionDepartmentId = 1L,
            price = 60.0, productName = "Menu", quantity = 1.0, isDomestic = true, taxRate = 18f, taxGroup = "\u0410"))
        val receipt = Receipt(tableId = 1L, orderType = ReceiptOrderType.IN_RESTAURANT, discount = 30.0).apply { orders = listOf(order) }
        var total = 0.0
        receipt.forEachFiscalOrderItem { _, _, _, amount -> total += amount }
        assertEquals(150.0, total, 0.001)
    }
}
