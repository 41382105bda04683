/*
 * Runs two loyalty flows on a signed-in POS with its in-memory database. In the first, the program
 * editor dialog is opened, SaveDiscountProgram is invoked for a manager profile, and the test
 * polls the database until the program row appears. It then checks the row's fields and its
 * translated name. In the second, a receipt with two order items is inserted and its total
 * computed. ApplyCustomerDiscountAction then takes 10% off it. Database work runs through io, off
 * the main thread, while the main looper is idled by hand.
 */
package loyalty

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.employees.ui.LoyaltyProgramFragment
import app.pos.ApplyCustomerDiscountAction
import app.receipt3.io
import app.receipt3.signedInFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderItem
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.identification.UserIdProgram
import mk.ebar.management.data.model.identification.UserIdProgramType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Loyalty: the program editor's save, run for the manager who passed the PIN check, stores a new program; a customer's
 * loyalty row picked on a receipt takes the program's discount off the receipt's total.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyProgramTest {
    @Test
    fun aNewProgramIsStoredWithItsNameAndDiscount() {
        // The factory gives a view model already signed in; its order view model owns the database
        // used below.
        val pos = signedInFactory().create(app.receipt3.BaseViewModel::class.java).orderViewModel
        val db = pos.database
        // The POS's restaurant configs, as it loads them (none stored: the defaults).
        pos.configs.value = emptyMap()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // This test passes program id 0 for a program that is not stored yet.
        val editor = LoyaltyProgramFragment().apply { arguments = Bundle().apply { putLong("loyalty_program_id", 0L) } }
        editor.show(activity.supportFragmentManager, "program")
        // Idling the looper lets the dialog fragment be created before its view model is
        // requested.
        ShadowLooper.idleMainLooper()
        // Restaurant 20 and profile 7 are the values checked later, as the program's restaurantId
        // and createdById; "en" is the language used to look up its name.
        val manager = EmployeeProfile(RestaurantEmployee(20, 7, Role.MANAGER, "en"), Profile(7, "Ana", null))

        // The action is constructed and then invoked with the manager, as it would be once the PIN
        // check passes. 0.15 is the discount that should be stored.
        SaveDiscountProgram(editor.createViewModel(), "Gold", null, UserIdProgramType.LOYALTY, 20, 0.15, editor, activity)(manager)
        var saved = emptyList<UserIdProgram>()
        // The save completes asynchronously, so the test polls up to 100 times with 20 ms sleeps
        // (about two seconds), idling the looper each time, until a program for restaurant 20
        // appears.
        for (i in 0 until 100) { ShadowLooper.idleMainLooper(); saved = io { db.userIdProgramDao().getAll() }.filter { it.restaurantId == 20L }; if (saved.isNotEmpty()) break; Thread.sleep(20) }

        val program = saved.single()
        assertEquals(listOf(UserIdProgramType.LOYALTY, 0.15, 7L), listOf(program.type, program.defaultConfigDiscount, program.createdById))
        // The program's name field holds a translation key; reading it back for "en" must give the
        // typed name.
        assertEquals("Gold", io { db.translationDao().getTranslation("en", program.name) })
    }

    @Test
    fun aLoyaltyRowPickedOnAReceiptTakesItsDiscountOffTheTotal() {
        val pos = signedInFactory().create(app.receipt3.BaseViewModel::class.java).receiptManager
        val db = pos.database
        // The receipt's id is generated when it is built, so the orders below can refer to it
        // before it is inserted.
        val receipt = Receipt(tableId = 300, employeeId = 3, orderType = ReceiptOrderType.IN_RESTAURANT, invoiceType = ReceiptInvoiceType.CASH)
        io {
            db.receiptDao().insert(receipt)
            // Each price gets its own order with one item, so the receipt holds 250 + 180 = 430.
            listOf(250.0, 180.0).forEach { price ->
                val order = Order(employeeId = 3, receiptId = receipt.id, status = OrderStatus.ORDERED).also { db.orderDao().insert(it) }
                db.orderItemDao().insert(OrderItem(productId = 490, orderId = order.id, warehouseId = 430, productionDepartmentId = 440,
                    price = price, productName = "Burger", isDomestic = false, taxRate = 18f, taxGroup = "A"))
            }
            // The stored total is recomputed from the items; without this it would stay at the
            // value the receipt was inserted with.
            db.receiptDao().updateTotalPrice(db, receipt.id)
        }

        // As ReceiptUserIdHandler.onLoyaltyUserClick runs it for customer 7's row of a 10% program.
        runBlocking(Dispatchers.IO) { ApplyCustomerDiscountAction(pos, receipt.id, 7L, 0.1, receipt.customerId, receipt.discount).run() }

        // 430 with 10% off gives 430 × 0.9 = 387.
        assertEquals(387.0, io { db.receiptDao().getById(receipt.id)!!.totalPrice }, 0.001)
    }
}
