/*
 * Three of the tests start from receiptOfThree, which stores a receipt of 680 with three one-item
 * orders and waits until the view model has loaded it. The split and merge tests read each order's
 * receiptId back to see where it went. The payment test opens the quick amount dialog and waits
 * for its change field. The last test loads the configs of a restaurant and reads the
 * duplicate-print flag. waitFor drives every wait.
 */
package app.receipt

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.pos.SplitReceiptsAction
import app.pos.ui.SplitReceiptItem
import app.receipt3.io
import app.receipt3.signedInFactory
import app.ui.binding.ReceiptDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderItem
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptOrder
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.printInvoiceReceiptDuplicate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import pos.ui.QuickAmountDialogFragment

/**
 * A receipt of three orders: a split puts the picked order on a new receipt; a move into another receipt of
 * the table takes only the picked order; the cash payment's dialog shows the change of the amount received; a
 * closed receipt prints once unless the restaurant asks for a copy.
 */
@RunWith(RobolectricTestRunner::class)
class SplitAndPayTest {
    /**
     * This owner profile is the employee handed to MergeReceiptAction.
     */
    private val employee = EmployeeProfile(RestaurantEmployee(1L, 9L, Role.OWNER, "en"), Profile(9L, "Ana", "ana@example.com"))

    /**
     * repeat and let are inline, so return it leaves waitFor at the first value that passes. After
     * 500 passes it returns one last read, passing or not, and the caller asserts on that.
     */
    private fun <T> waitFor(read: () -> T, done: (T) -> Boolean): T {
        repeat(500) { ShadowLooper.idleMainLooper(); read().let { if (done(it)) return it }; Thread.sleep(20) }
        return read()
    }

    /** The receipt page's model on a receipt of 680 with three orders at table 1. */
    private fun receiptOfThree(): Triple<ReceiptViewModel, Receipt, List<Order>> {
        val vm = signedInFactory().create(ReceiptViewModel::class.java)
        val db = vm.database
        val receipt = Receipt(tableId = 1L, orderType = ReceiptOrderType.IN_RESTAURANT, totalPrice = 680.0)
        // Prices go by index, with index 1 at 180 and the others at 250: 250 + 180 + 250 = 680.
        val orders = List(3) { Order(employeeId = null, receiptId = receipt.id, status = OrderStatus.ORDERED) }
        io {
            db.receiptDao().insertOrIgnore(receipt)
            orders.forEachIndexed { i, order ->
                db.orderDao().insert(order)
                db.orderItemDao().insert(OrderItem(productId = 1L, orderId = order.id, warehouseId = 1L, productionDepartmentId = 1L,
                    price = if (i == 1) 180.0 else 250.0, productName = "Item $i", quantity = 1.0, isDomestic = true, taxRate = 18f, taxGroup = "A"))
            }
        }
        vm.receiptLive.setSource(db.receiptDao().getByIdLiveData(receipt.id))
        vm.receiptLive.observeForever { }
        // The helper returns only after getReceipt() is non-null, so the tests start from a loaded
        // receipt.
        waitFor({ vm.getReceipt() }) { it != null }
        return Triple(vm, receipt, orders)
    }

    /**
     * This helper returns each order's current receiptId, in the same order as the orders.
     */
    private fun receiptIds(vm: ReceiptViewModel, orders: List<Order>) = io { orders.map { vm.database.orderDao().getById(it.id)!!.receiptId } }

    @Test
    fun aSplitPutsThePickedOrderOnANewReceipt() {
        val (vm, receipt, orders) = receiptOfThree()
        // Only orders[1] is picked, at quantity 1.0. runBlocking returns once the action's
        // invocation has returned.
        runBlocking(Dispatchers.IO) { SplitReceiptsAction(vm.orderViewModel, receipt, arrayListOf(SplitReceiptItem(orders[1], MutableLiveData(1.0))))() }

        val ids = receiptIds(vm, orders)
        assertEquals(listOf(receipt.id, receipt.id), listOf(ids[0], ids[2]))
        // The picked order now points to a different receipt, and that receipt's total equals the
        // picked order's 180.
        assertEquals(false, ids[1] == receipt.id)
        assertEquals(180.0, io { vm.database.receiptDao().getById(ids[1])!!.totalPrice }, 0.001)
    }

    @Test
    fun aMoveToAnotherReceiptTakesOnlyThePickedOrder() {
        val (vm, receipt, orders) = receiptOfThree()
        val other = Receipt(tableId = 1L, orderType = ReceiptOrderType.IN_RESTAURANT).also { io { vm.database.receiptDao().insertOrIgnore(it) } }
        // A do-nothing DialogInterface is enough, because only cancel and dismiss have to exist.
        val dialog = object : DialogInterface { override fun cancel() {} override fun dismiss() {} }

        MergeReceiptAction(vm, other.id, listOf(ReceiptOrder(orders[1], emptyList())), dialog)(employee)

        // The wait ends when order 1 points at the other receipt; orders 0 and 2 must still be on
        // the first receipt.
        val ids = waitFor({ receiptIds(vm, orders) }) { it[1] == other.id }
        assertEquals(listOf(receipt.id, other.id, receipt.id), ids)
    }

    @Test
    fun aPaymentOf1000On680ShowsAChangeOf320() {
        val (_, receipt, _) = receiptOfThree()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        QuickAmountDialogFragment.Factory.show(activity.supportFragmentManager, receipt.id) { }
        // Idling runs the fragment transaction, so the dialog can be found by its tag.
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("input-payment-close-receipt") as QuickAmountDialogFragment
        val binding = dialog.binding as ReceiptDialogBinding

        binding.nameInput.setText("1000")
        // Received 1000 on a 680 receipt gives 1000 − 680 = 320 as change.
        assertEquals("320 ден.", waitFor({ binding.amountInput.text.toString() }) { it.startsWith("320") })
    }

    /** The POS's configs of a restaurant that stores no PRINT_INVOICE_RECEIPT_DUPLICATE: a closed receipt prints once. */
    @Test
    fun aClosedReceiptPrintsOnceWhenNoCopyIsSet() {
        val vm = signedInFactory().create(ReceiptViewModel::class.java)
        // Attaching an observer makes the configs LiveData load.
        val configs = vm.syncController.getRestaurantConfigs(77L).also { it.observeForever { } }
        val loaded = waitFor({ configs.value.orEmpty() }) { it.isNotEmpty() }
        // When no copy setting is stored, the flag reads false.
        assertEquals(false, loaded.printInvoiceReceiptDuplicate())
    }
}
