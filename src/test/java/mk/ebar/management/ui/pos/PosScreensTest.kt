package mk.ebar.management.ui.pos

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.pos.RepositoryProvider
import app.pos.ui2.RestaurantItemViewModel
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.ebar.management.Screen
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.insertRestaurant
import mk.ebar.management.data.model.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Restaurant 20 (not the sync seed's 10, which a session could push these rows over): POS "Kasa 1" with table T1, waiter Elena (PIN 1234), the kitchen and the menu "Grill" (Burger, Shopska salad). */
fun AppDatabase.insertPosRestaurant(): Pos {
    insertRestaurant(20L, 7L, 3L)
    for ((id, name) in listOf(401L to "Kitchen", 402L to "Grill", 403L to "Burger", 404L to "Shopska salad", 405L to "Kasa 1")) translationDao().insertOrIgnore(Translation(id = id, en = name))
    val pos = Pos(id = 200, restaurantId = 20L, name = 405L).also { posDao().insert(it) }
    profileDao().insertOrIgnore(Profile(3, "Elena Ristova", null))
    restaurantEmployeeDao().insertOrIgnore(RestaurantEmployee(20, 3, Role.EMPLOYEE, "en", pinCode = "1234"))
    restaurantConfigDao().insertOrIgnore(RestaurantConfig(500, 20, RestaurantConfigType.PIN_CODE_ENABLED, 1.0))
    restaurantConfigDao().insertOrIgnore(RestaurantConfig(501, 20, RestaurantConfigType.RECEIPT_NOTE, 1.0))
    restaurantTableDao().insert(RestaurantTable(id = 300, posId = pos.id, group = "Hall", floor = 0, name = "T1"))
    taxTypeDao().insertOrIgnore(TaxType(id = 410, name = "VAT", countryId = 1, code = "A", rate = 18f))
    productionCategoryDao().insertOrIgnore(ProductionCategory(420, 401, 20, 410, 410, 410))
    warehouseDao().insertOrIgnore(Warehouse(430, 20, 401))
    productionDepartmentDao().insert(ProductionDepartment(440, 401, 20, 420, 430, preparing = true, production = true))
    posProductionDao().insertOrIgnore(PosProduction(pos.id, 440))
    restaurantMenuDao().insertOrIgnore(RestaurantMenu(450, 20, 402))
    posMenuDao().insertOrIgnore(PosMenu(460, pos.id, 450))
    menuCategoryDao().insertOrIgnore(MenuCategory(470, 450, 402, 0))
    for (i in 0..1) {
        menuItemDao().insertOrIgnore(MenuItem(480L + i, 470, 403L + i, i, 0, "", 250.0 - i * 70, i + 1, 0.0))
        productDao().insertOrIgnore(Product(490L + i, 20, 420, if (i == 0) "Burger" else "Shopska salad", price = 250.0 - i * 70))
        menuItemGroupDao().insertOrIgnore(MenuItemGroup(500L + i, 480L + i, null, 0))
        menuItemGroupItemDao().insertOrIgnore(MenuItemGroupItem(510L + i, 490L + i, 500L + i))
    }
    return pos
}

/** The POS of insertPosRestaurant, with [rows] added, as the dashboard opens it after the app's sign-in: its PIN prompt shows. */
fun openPos(rows: AppDatabase.() -> Unit = {}): Screen {
    pos.ui.signIn()
    val pos = runBlocking(Dispatchers.IO) { RepositoryProvider.syncer!!.database.run { insertPosRestaurant().also { rows() } } }
    return Screen.open(Activity::class.java).apply { RestaurantItemViewModel.openPosOrders(View(current), pos); settle() }
}

/** The POS leaves as the app's double back does (its pause otherwise starts a background sync that outlives the test), then all ends. */
fun Screen.leavePos() { (current as? PoSOrdersActivity)?.finishSilently(); end() }

/** The POS screen as the dashboard opens it (a tablet), its PIN sign-in, a table's order, and the kitchen display's orders. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class PosScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var screen: Screen
    private val database get() = RepositoryProvider.syncer!!.database
    private val activity get() = screen.current as PoSOrdersActivity

    @Before
    fun openThePosOfTheDashboard() { screen = openPos() }

    @After
    fun end() = screen.leavePos()

    private fun signIn(pin: String) = screen.type("PIN", pin).enter("PIN")

    @Test
    fun anEmployeeSignsInByPinSeesTheTablesAndOpensTheReceipts() {
        // Nobody is signed in on the POS yet: the prompt for a PIN or card shows; a wrong PIN is refused.
        assertEquals(true, activity.viewModel.session.loginVisible.value)
        signIn("9999")
        assertEquals("Погрешен пин!", ShadowToast.getTextOfLatestToast())
        signIn("1234")
        assertEquals(3L, activity.viewModel.session.employee.value!!.employee.employeeId)
        assertTrue(screen.find("T1").isShown)
        // A menu action: the POS's receipts replace the tables.
        activity.openMenuAction(mk.ebar.management.R.id.action_receipts)
        screen.settle()
        assertTrue(activity.supportFragmentManager.findFragmentById(mk.ebar.management.R.id.container_main) is app.receipt2.ReceiptListFragment)
        // Back shows the tables again.
        assertTrue(screen.back().find("T1").isShown)
    }

    @Test
    fun aPosSetUpOnThisTerminalKeepsItsEmployeeSignedIn() {
        signIn("1234")
        // The POS is run from another device: its employee would be signed out after the restaurant's 100 s. Once the POS is
        // set up on this terminal it logs nobody out, the logout pending from before too.
        runBlocking(Dispatchers.IO) { database.posDao().updateSetUp(200, activity.viewModel.session.graph.deviceKey, null, null, null) }
        screen.settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(101))
        assertEquals(3L, activity.viewModel.session.employee.value?.employee?.employeeId)
    }

    @Test
    fun aTablesOrderOfTwoItemsAndANoteIsSavedForTheKitchen() {
        signIn("1234")
        // The table's menu, as its receipts dialog opens it for the signed-in waiter.
        pos.ui.PosMenuFragment.newInstance(300, 3).show(activity.supportFragmentManager, "select_article_dialog")
        screen.settle()
        screen.tap("Grill").tap("Burger").tap("Shopska salad").tap("Receipt note").type("Note", "no onions").tap("Save").tap("Save")
        // The table's receipt keeps the note; each item is an order for the kitchen (its department), waiting there.
        val rows = runBlocking(Dispatchers.IO) {
            database.query("SELECT R.comment, OI.productName, OI.productionDepartmentId, O.status FROM Receipt R JOIN `Order` O ON O.receiptId = R.id " +
                "JOIN OrderItem OI ON OI.orderId = O.id WHERE R.tableId = 300 ORDER BY OI.productName", null).use { c ->
                generateSequence { if (c.moveToNext()) listOf(c.getString(0), c.getString(1), c.getLong(2), c.getInt(3)) else null }.toList()
            }
        }
        assertEquals(listOf("Burger", "Shopska salad"), rows.map { it[1] })
        assertTrue(rows.all { (it[0] as String).contains("no onions") && it[2] == 440L && it[3] == OrderStatus.ORDERED.ordinal })
    }

    @Test
    fun aTakeAwayOrderOfTwoBurgersIsSavedOnThePosTakeAwayTable() {
        signIn("1234")
        screen.tap("Take away").tap("Grill").tap("Burger").tap("Burger").tap("Save")
        val rows = runBlocking(Dispatchers.IO) {
            database.query("SELECT RT.virtual, R.totalPrice FROM Receipt R JOIN RestaurantTable RT ON RT.id = R.tableId WHERE RT.posId = 200 AND RT.id != 0", null).use { c ->
                generateSequence { if (c.moveToNext()) listOf(c.getInt(0), c.getDouble(1)) else null }.toList()
            }
        }
        assertEquals(listOf(listOf(1, 500.0)), rows)
    }

    @Test
    fun anEmptyNoteAndATableWithNoItemsSendNothingToTheKitchen() {
        signIn("1234")
        pos.ui.PosMenuFragment.newInstance(300, 3).show(activity.supportFragmentManager, "select_article_dialog")
        screen.settle()
        screen.tap("Receipt note").tap("Save").tap("Save")
        // The code's rule: the table keeps an open receipt, its note empty, with no order for the kitchen.
        val rows = runBlocking(Dispatchers.IO) {
            database.query("SELECT R.comment, (SELECT COUNT(*) FROM `Order` O WHERE O.receiptId = R.id) FROM Receipt R WHERE R.tableId = 300", null).use { c ->
                generateSequence { if (c.moveToNext()) listOf(c.getString(0), c.getInt(1)) else null }.toList()
            }
        }
        assertEquals(listOf(listOf("", 0)), rows)
    }

    @Test
    fun theKitchenDisplayListsItsDepartmentsOrdersAndLeavesWithoutARestaurant() {
        val receipt = Receipt(tableId = 300, employeeId = 3, orderType = ReceiptOrderType.IN_RESTAURANT, invoiceType = ReceiptInvoiceType.CASH)
        val order = Order(employeeId = 3, receiptId = receipt.id, orderNum = 1, status = OrderStatus.ORDERED, displayText = "Burger")
        runBlocking(Dispatchers.IO) {
            database.receiptDao().insert(receipt)
            database.orderDao().insert(order)
            database.orderItemDao().insert(OrderItem(productId = 490, orderId = order.id, warehouseId = 430, productionDepartmentId = 440,
                price = 250.0, productName = "Burger", isDomestic = false, taxRate = 18f, taxGroup = "A"))
        }
        // The POS's PIN prompt cancelled, back on the dashboard, which opens the kitchen display.
        screen.back()
        val intent = Intent(app, ProductionOrdersActivity::class.java).putExtra("production_department_id", 440L)
        screen.current.startActivity(Intent(intent).putExtra("restaurant_id", 20L))
        val shown = screen.apply { settle() }.describe()
        assertTrue(shown, listOf("Hall T1", "Burger", "Elena Ristova").all { it in shown })
        // Its one ORDERED order can be accepted from the group too.
        assertTrue(shown, "Accept all" in shown)
        // The restaurant's departments are in: no "Syncing, please wait" over the display.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it is android.app.ProgressDialog })
        // The code's rule: with no restaurant the display closes at once (the one before stays on top).
        val display = screen.current.apply { startActivity(intent) }
        assertTrue(screen.apply { settle() }.current === display)
    }

    @Test
    fun theKitchenDisplayWithNoOrdersNamesItsDepartment() {
        screen.back()
        screen.current.startActivity(Intent(app, ProductionOrdersActivity::class.java).putExtra("production_department_id", 440L).putExtra("restaurant_id", 20L))
        val content = screen.apply { settle() }.current.findViewById<android.view.ViewGroup>(android.R.id.content)!!
        assertEquals("Kitchen", androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.ProductionOrdersBinding>(content.getChildAt(0))!!.emptyView.text.toString())
    }
}
