/*
 * Signs in, puts a receipt with two orders into the secondary repository's database, and totals
 * the receipt. It then cancels the first order through UpdateOrderStatusTask and checks that only
 * the second order's price is left in the receipt's total.
 */
package app.pos

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.ebar.management.Screen
import mk.ebar.management.data.model.*
import mk.ebar.management.ui.pos.insertPosRestaurant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An order cancelled on the kitchen display leaves its receipt's total, as a cancel on the POS does. */
@RunWith(RobolectricTestRunner::class)
class KitchenCancelTest {
    /**
     * Runs after each test so the next test does not start inside this test's signed-in session.
     */
    @After
    fun end() = Screen.endSession()

    @Test
    fun aKitchenCancelTakesTheOrderOutOfTheReceiptsTotal() {
        pos.ui.signIn()
        // This is called before secondaryRepository is read; the !! on the next line throws if
        // that property is still null.
        RepositoryProvider.getRepository(RuntimeEnvironment.getApplication())
        val kitchen = RepositoryProvider.secondaryRepository!!
        val db = kitchen.database
        val receipt = Receipt(tableId = 300, employeeId = 3, orderType = ReceiptOrderType.IN_RESTAURANT, invoiceType = ReceiptInvoiceType.CASH)
        val orders = runBlocking(Dispatchers.IO) {
            db.insertPosRestaurant()
            db.receiptDao().insert(receipt)
            // The two orders are priced 250.0 and 180.0, one item each. updateTotalPrice runs only
            // after both are inserted, so the stored total starts from both orders.
            listOf(490L to 250.0, 491L to 180.0).map { (product, price) ->
                Order(employeeId = 3, receiptId = receipt.id, status = OrderStatus.ORDERED).also {
                    db.orderDao().insert(it)
                    db.orderItemDao().insert(OrderItem(productId = product, orderId = it.id, warehouseId = 430, productionDepartmentId = 440,
                        price = price, productName = "Burger", isDomestic = false, taxRate = 18f, taxGroup = "A"))
                }
            }.also { db.receiptDao().updateTotalPrice(db, receipt.id) }
        }
        // This cancels orders[0], the 250.0 order, with the reason "no meat". The assertion that
        // follows expects 180.0, the price of the order that is left.
        runBlocking(Dispatchers.IO) { UpdateOrderStatusTask(kitchen, orders[0], OrderStatus.CANCELED, "no meat")() }
        assertEquals(180.0, runBlocking(Dispatchers.IO) { db.receiptDao().getById(receipt.id)!!.totalPrice }, 0.0)
    }
}
