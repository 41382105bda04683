/*
 * The test drives one receipt through ReceiptViewModel. Accept moves an order from ORDERED to
 * PREPARING, ready moves it from PREPARING to READY, and a cash payment then closes the receipt
 * with the CASH invoice type. Before these actions the test gives the order view model a stored
 * POS and an employee profile and keeps posState observed. waitFor checks each step by polling the
 * database, idling the main Looper, for up to 100 passes 20 ms apart, and returns one last read if
 * nothing matched.
 */
package app.receipt

import androidx.lifecycle.MutableLiveData
import app.receipt3.io
import app.receipt3.signedInFactory
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.data.model.ReceiptStatus
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.Role
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Orders on a receipt are accepted and made ready, then the receipt is paid in cash and closed. */
@RunWith(RobolectricTestRunner::class)
class WorkReceiptTest {
    private fun <T> waitFor(read: () -> T, done: (T) -> Boolean): T {
        repeat(100) { ShadowLooper.idleMainLooper(); read().let { if (done(it)) return it }; Thread.sleep(20) }
        return read()
    }

    @Test
    fun acceptReadyThenPayCashClosesTheReceipt() {
        val vm = signedInFactory().create(ReceiptViewModel::class.java)
        val db = vm.database
        // The POS row is stored, so the view model's pos refers to an existing row.
        val pos = Pos(restaurantId = 1L, name = 0L).also { io { db.posDao().insertOrIgnore(it) } }
        vm.orderViewModel.pos.setSource(MutableLiveData(pos))
        // The profile has the EMPLOYEE role, not OWNER.
        vm.orderViewModel.profile.setSource(MutableLiveData(EmployeeProfile(RestaurantEmployee(1L, 9L, Role.EMPLOYEE, "en"), Profile(9L, "Ana", "ana@example.com"))))
        // The observer keeps posState active while the actions run.
        vm.posState.observeForever { }
        // The receipt starts with the POS invoice type, so a change to CASH shows that the payment
        // went through.
        val receipt = Receipt(tableId = 1L, orderType = ReceiptOrderType.IN_RESTAURANT, invoiceType = ReceiptInvoiceType.POS)
        io { db.receiptDao().insertOrIgnore(receipt) }
        val order = Order(employeeId = null, receiptId = receipt.id, status = OrderStatus.ORDERED).also { io { db.orderDao().insert(it) } }

        vm.onItemAcceptClick(receipt, listOf(order))
        assertEquals(OrderStatus.PREPARING, waitFor({ io { db.orderDao().getById(order.id)!!.status } }) { it == OrderStatus.PREPARING })
        // The order passed is a copy in PREPARING, matching the stored row after accept rather
        // than the original ORDERED object.
        vm.onItemReadyClick(listOf(order.copy(status = OrderStatus.PREPARING)))
        assertEquals(OrderStatus.READY, waitFor({ io { db.orderDao().getById(order.id)!!.status } }) { it == OrderStatus.READY })

        // A fresh ReceiptDetailFragment that is never attached to an activity is passed in.
        vm.setCashPayment(ReceiptDetailFragment(), receipt)
        // The wait needs both the CLOSE status and the CASH invoice type.
        val closed = waitFor({ io { db.receiptDao().getById(receipt.id)!! } }) { it.status == ReceiptStatus.CLOSE && it.invoiceType == ReceiptInvoiceType.CASH }
        assertEquals(ReceiptStatus.CLOSE, closed.status)
        assertEquals(ReceiptInvoiceType.CASH, closed.invoiceType)
    }
}
