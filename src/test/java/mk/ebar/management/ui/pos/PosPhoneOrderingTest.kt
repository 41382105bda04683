package mk.ebar.management.ui.pos

import android.content.pm.ActivityInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import app.pos.OrderNotifier
import app.pos.RepositoryProvider
import app.ui.pin.EmployeeLoginDialog
import mk.ebar.management.Screen
import mk.ebar.management.data.model.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Orders taken at a phone's size (the start's), as a new user takes them: restaurant 20 with T3 in a second group. */
@RunWith(RobolectricTestRunner::class)
class PosPhoneOrderingTest {
    private val screen = openPos { restaurantTableDao().insert(RestaurantTable(id = 301, posId = 200, group = "Terrace", floor = 1, name = "T3")) }
    private val activity get() = screen.current as PoSOrdersActivity
    private val database get() = RepositoryProvider.syncer!!.database

    @After
    fun end() = screen.leavePos()

    private fun signIn() = screen.type("PIN", "1234").enter("PIN")

    @Test
    fun everyGroupShowsATablesMenuHasItsItemsAndASecondTableOpens() {
        signIn()
        assertTrue(screen.find("T3").isShown)
        screen.tap("T1")
        assertTrue(screen.find("Grill").isShown && screen.find("Save").isShown && screen.find("Search").isShown)
        // The menu and T1's dialog close; T3's dialog opens on the model T1's left.
        screen.back(2).tap("T3")
        assertTrue(screen.describe().contains("Terrace T3"))
    }

    @Test
    fun aNewLineTakesAQuantityAnEditAndANoteAndTheReceiptPageAddsMore() {
        signIn()
        screen.tap("T1").tap("Grill").tap("Burger").tap("+").tap("+")
        assertTrue(screen.find("3.0").isShown)
        // The quantity dialog (a long press) sets 2.
        screen.hold("3.0").type("view_01c1", "2").tap("OK")
        assertTrue(screen.find("2.0").isShown)
        // The line's editor (its name) opens and saves.
        screen.tap("Burger #2").tap("edit_order_items_save")
        screen.tap("Receipt note").type("Note", "no onions").tap("Save").tap("select_article_save").back()
        // The receipt page: 500 den, its note row, and Add opens the menu again; a letter key opens it with the key typed.
        assertEquals(500.0, runBlocking(Dispatchers.IO) {
            database.query("SELECT R.totalPrice FROM Receipt R WHERE R.tableId = 300", null).use { it.moveToFirst(); it.getDouble(0) } }, 0.0)
        assertTrue(screen.find("no onions").isShown)
        screen.tap("Add")
        assertTrue(screen.find("search_edit").isShown)
        screen.back().key("A")
        assertEquals("a", (screen.find("search_edit") as android.widget.EditText).text.toString())
    }

    @Test
    fun theTablesEditorRenamesAndAddsTablesAndGroupsThatTheGridShowsAfterBack() {
        // The restaurant lets its employees manage the tables.
        runBlocking(Dispatchers.IO) { database.restaurantConfigDao().insertOrIgnore(RestaurantConfig(502, 20, RestaurantConfigType.MANAGE_TABLES_EMPLOYEE, 1.0)) }
        signIn()
        // The editor (the POS menu's Table management): T3 renamed, a table added to Hall, a group added to the first floor.
        screen.tap("Table management").hold("T3").tap("Rename").type("view_01c1", "Window").tap("view_00ae")
        screen.tap("Add table").type("view_01c1", "T4").tap("view_00ae")
        screen.tap("Add group").type("view_01c1", "Bar").tap("view_00ae")
        // Back: the POS's tables grid shows them.
        val grid = screen.back().describe()
        assertTrue(grid, listOf("Window", "T4", "0 / BAR").all { it in grid } && "Reorder" !in grid)
    }

    @Test
    fun aTablesOptionsOfferDeleteWhichRemovesIt() {
        runBlocking(Dispatchers.IO) { database.restaurantConfigDao().insertOrIgnore(RestaurantConfig(502, 20, RestaurantConfigType.MANAGE_TABLES_EMPLOYEE, 1.0)) }
        signIn()
        // The editor's long press on T3: its second option, Delete, asks, and Yes deletes it.
        screen.tap("Table management").hold("T3").tap("Delete").tap("Yes")
        assertTrue("T3" !in screen.back().describe())
    }

    @Test
    fun thePosProductsPageListsTheRestaurantsProductsAndAddsOne() {
        signIn()
        // The POS menu's Products: the restaurant's products; its Add saves one with a name and price of its own.
        assertTrue(screen.tap("Products").find("Shopska salad").isShown)
        screen.tap("Add").type("Name", "Lemonade").type("Price", "95").tap("Save")
        assertTrue(screen.find("Lemonade").isShown && screen.find("95ден").isShown)
    }

    @Test
    fun logoutSignsTheEmployeeOutAndLeaves() {
        signIn()
        activity.viewModel.session.showLogin(activity, 200)
        screen.settle()
        val pos = activity
        screen.tap("Logout").type("PIN #1", "1234").enter("PIN #1")
        assertNull(pos.viewModel.session.employee.value)
        // The POS leaves, and no PIN prompt of it stays over the screen below.
        assertTrue(pos.isFinishing && ShadowDialog.getShownDialogs().none { it is EmployeeLoginDialog && it.isShowing })
    }

    @Test
    fun anOrdersNotificationOpensTheRunningPosOnItsReceipt() {
        signIn()
        val receipt = Receipt(tableId = 300, employeeId = 3, orderType = ReceiptOrderType.IN_RESTAURANT, receiptNum = 7)
        runBlocking(Dispatchers.IO) { database.receiptDao().insert(receipt) }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        OrderNotifier.notifyOrderStatus(app, ReceiptTable(receipt, "T1", "Hall", "0", false), OrderStatus.READY, listOf(Order(employeeId = 3, receiptId = receipt.id)))
        val intent = shadowOf(shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).getNotification(7).contentIntent).savedIntent
        // The POS on top takes it (single top), as the system hands a CLEAR_TOP intent to it.
        val info = app.packageManager.getActivityInfo(intent.component!!, 0)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode)
        android.app.Instrumentation().callActivityOnNewIntent(activity, intent)
        screen.settle()
        assertTrue(screen.describe().contains("Hall T1"))
    }

    /** T1's delivered burger is ordered again from its group's footer on the receipt page. */
    @Test
    fun aFinishedOrderIsOrderedAgainFromItsGroupsFooter() {
        val receipt = Receipt(tableId = 300, employeeId = 3, orderType = ReceiptOrderType.IN_RESTAURANT)
        runBlocking(Dispatchers.IO) {
            database.receiptDao().insert(receipt)
            val order = Order(employeeId = 3, receiptId = receipt.id, menuItemId = 480, status = OrderStatus.FINISHED, displayText = "Burger").also { database.orderDao().insert(it) }
            database.orderItemDao().insert(OrderItem(productId = 490, orderId = order.id, warehouseId = 430, productionDepartmentId = 440, price = 250.0,
                productName = "Burger", quantity = 1.0, isDomestic = true, taxRate = 18f, taxGroup = "A"))
        }
        signIn()
        // The dialog's + and its Order again come before the footer's, the dialog being on top.
        screen.tap("T1").tap("Order again").tap("+").tap("Order again")
        val expected = listOf(OrderStatus.ORDERED, OrderStatus.FINISHED)
        var statuses = emptyList<OrderStatus>()
        for (i in 0 until 50) { statuses = runBlocking(Dispatchers.IO) { database.orderDao().getByReceipt(receipt.id).map { it.status }.sorted() }; if (statuses == expected) break; Thread.sleep(50) }
        assertEquals(expected, statuses)
    }
}
