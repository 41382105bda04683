/*
 * Opens a POS with openPos, whose optional block adjusts the database first, signs a worker in by
 * PIN and then drives single parts of the POS and kitchen screens, calling listeners, fragments
 * and dialogs directly where no tap reaches them. Rows are written and read through the syncer's
 * database on the IO dispatcher through io. eventually polls a read, settling the screen between
 * tries, because the app writes its results back from its own threads. Every test assigns screen
 * first, and end() uses it after each test to leave the POS.
 */
package mk.ebar.management.ui.pos

import android.app.NotificationManager
import android.content.Intent
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.orders.FiscalIntegrityError
import app.orders.ItemAcceptClickListener
import app.orders.ReceiptItemClickListener
import app.pos.RepositoryProvider
import app.receipt3.ReceiptCacheHolder
import app.tables.TableItem
import app.tables.TablesFragment
import app.ui.binding.PosOrdersBinding2
import app.ui.dialog.TextInputDialog
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.ebar.management.Screen
import mk.ebar.management.data.model.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pos.ui.await
import standin.FiscalPrinterStandIn

/** POS and kitchen jobs that run through the first commit's classes again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class PosFirstCommitJobsTest {
    /**
     * Each test assigns this first, and end() reads it after the test.
     */
    private lateinit var screen: Screen
    /**
     * The syncer is asserted non-null, so these reads only work after openPos has set up a
     * session.
     */
    private val database get() = RepositoryProvider.syncer!!.database
    /**
     * Valid only while a PoSOrdersActivity is on top; otherwise the cast throws.
     */
    private val activity get() = screen.current as PoSOrdersActivity

    @After
    fun end() = screen.leavePos()

    /**
     * Returns the first read that done accepts. The return inside repeat leaves eventually itself,
     * not just the lambda. After 100 failed tries, each followed by 500 ms of settling (about 50 s
     * in all), it returns one last read and leaves the failure to the caller's assertion.
     */
    private fun <T> eventually(read: () -> T, done: (T) -> Boolean): T {
        repeat(100) { io(read).let { if (done(it)) return it }; screen.settle(500) }
        return io(read)
    }

    /**
     * Runs the block on the IO dispatcher and blocks until its result is back, keeping database
     * work off the main thread.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun theLastReceiptsFiscalButtonAlertsPrintsTheDetailedXReportAndAligns() = FiscalPrinterStandIn(0).use { printer ->
        screen = openPos { posDao().updateFiscalPrinter(200, "tcp://127.0.0.1:${printer.port}?model=DATECS_FP3") }
        screen.type("PIN", "1234").enter("PIN")
        // The error carries the totals 680.0 and 430.0; their difference, 680 - 430 = 250, is the
        // amount the align step logs, as the last assertion checks.
        activity.showPaymentDialog(FiscalIntegrityError(680.0, 430.0, emptyMap(), false), false)
        screen.tap("Print fiscal receipt")
        // The alert's printer button: the fiscal printer prints its detailed X report, the alert stays.
        screen.tap("text 008b")
        // single() requires exactly one report, and that report must start with X.
        assertTrue(eventually({ printer.reports.toList() }) { it.isNotEmpty() }.single().startsWith("X"))
        // Its align button: the difference is logged as the POS's fiscal_align event.
        screen.tap("text 0082")
        // The event is looked up by this device's key, POS 200 and the type fiscal_align.
        val event = eventually({ database.posEventDao().getLastPosEvent(activity.viewModel.repository.deviceKey, 200, "fiscal_align") }) { it != null }
        assertEquals(250.0, event!!.contentAsDouble!!, 0.0)
    }

    @Test
    fun aReceiptCardsAcceptSignsTheReceiptToTheWaiterAndSendsItsOrdersOn() {
        screen = openPos()
        screen.type("PIN", "1234").enter("PIN")
        // The receipt is created without an employee, the case in which accepting it gives it a
        // waiter.
        val receipt = Receipt(tableId = 300, orderType = ReceiptOrderType.IN_RESTAURANT)
        val order = Order(employeeId = null, receiptId = receipt.id, status = OrderStatus.ORDERED)
        io {
            database.receiptDao().insert(receipt)
            database.orderDao().insert(order)
            database.orderItemDao().insert(OrderItem(productId = 490, orderId = order.id, warehouseId = 430, productionDepartmentId = 440,
                price = 250.0, productName = "Burger", isDomestic = false, taxRate = 18f, taxGroup = "A"))
        }
        val session = activity.viewModel.session
        val button = Button(activity)
        // The listener chain is built directly, with an empty weak reference for the fragment and
        // a new button, and clicked once.
        ItemAcceptClickListener(ReceiptItemClickListener(activity, WeakReference(null), session, receipt), button, receipt, listOf(order)).onClick(button)
        // The receipt had no waiter: the signed-in one (Elena, 3) takes it, and the order goes on to the kitchen's next step.
        assertEquals(3L, eventually({ database.receiptDao().getById(receipt.id)?.employeeId }) { it != null })
        // eventually waits until the status leaves ORDERED, and the assertion then checks that it
        // became PREPARING.
        assertEquals(OrderStatus.PREPARING, eventually({ database.orderDao().getById(order.id)?.status }) { it != OrderStatus.ORDERED })
    }

    @Test
    fun tablesReorderedKeepTheirNewPlaces() {
        // A second table, T2 with id 301, is added to the Hall group of POS 200, next to table
        // 300.
        screen = openPos { restaurantTableDao().insert(RestaurantTable(id = 301, posId = 200, group = "Hall", floor = 0, name = "T2")) }
        screen.type("PIN", "1234").enter("PIN").tap("Table management")
        // Fragments are collected through every child manager, so a TablesFragment nested inside
        // another fragment is still found.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val tables = all(activity.supportFragmentManager).filterIsInstance<TablesFragment>().first()
        // The new order puts 301 before 300, and the assertion expects displayIndex 0 for 301 and
        // 1 for 300.
        val rows = io { listOf(301L, 300L).map { TableItem(database.restaurantTableDao().getById(it)!!, true) } }
        tables.onItemsReorder(rows)
        assertEquals(listOf(0, 1), eventually({ listOf(301L, 300L).map { database.restaurantTableDao().getById(it)!!.displayIndex } }) { it == listOf(0, 1) })
    }

    @Test
    fun theKitchensCancelAllCancelsTheGroupsWaitingOrdersWithTheReason() {
        screen = openPos()
        val receipt = Receipt(tableId = 300, employeeId = 3, orderType = ReceiptOrderType.IN_RESTAURANT)
        // Both orders share the receipt and orderNum 1, so they form one group on the display;
        // only this ORDERED one is waiting.
        val waiting = Order(employeeId = 3, receiptId = receipt.id, orderNum = 1, status = OrderStatus.ORDERED, displayText = "Burger")
        val ready = Order(employeeId = 3, receiptId = receipt.id, orderNum = 1, status = OrderStatus.READY, displayText = "Shopska salad")
        io {
            database.receiptDao().insert(receipt)
            for (order in listOf(waiting, ready)) {
                database.orderDao().insert(order)
                database.orderItemDao().insert(OrderItem(productId = 490, orderId = order.id, warehouseId = 430, productionDepartmentId = 440,
                    price = 250.0, productName = "Burger", isDomestic = false, taxRate = 18f, taxGroup = "A"))
            }
        }
        // back leaves the POS, and the kitchen display is then started from the screen that is
        // current.
        screen.back()
        val app = RuntimeEnvironment.getApplication()
        // Department 440 matches the items' productionDepartmentId, and restaurant 20 is the
        // restaurant the messages test also uses.
        screen.current.startActivity(Intent(app, ProductionOrdersActivity::class.java).putExtra("production_department_id", 440L).putExtra("restaurant_id", 20L))
        screen.settle()
        val display = screen.current as ProductionOrdersActivity
        // single() shows that the display lists the two orders as one group; that group goes to
        // onCancelAll, which opens the reason dialog read below.
        display.onCancelAll(display.viewModel.orders.value!!.single())
        val dialog = ShadowDialog.getLatestDialog() as TextInputDialog
        dialog.getBinding().input.setText("no meat")
        // The second button confirms the cancel with the typed reason.
        dialog.getBinding().secondButton.performClick()
        assertEquals(OrderStatus.CANCELED, eventually({ database.orderDao().getById(waiting.id)?.status }) { it == OrderStatus.CANCELED })
        assertEquals("no meat", io { database.orderDao().getById(waiting.id)!!.comment })
        // The READY order in the same group is left out of the cancel and stays READY.
        assertEquals(OrderStatus.READY, io { database.orderDao().getById(ready.id)!!.status })
    }

    @Test
    fun aWaiterCallsNotificationIsNamedAndItsTapOpensTheTableAndMarksTheCallSeen() {
        screen = openPos()
        screen.type("PIN", "1234").enter("PIN")
        // The call reaches the device as the cloud's row does.
        val call = AppMessage(restaurantId = 20, type = AppMessageType.WAITER_CALL, message = "Please come, table 1", targetId = 300)
        io { database.appMessageDao().insert(call) }
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // Waits until a notification is posted on the DeviceAlerts channel before looking it up by
        // its title.
        eventually({ manager.allNotifications.filter { it.channelId == "DeviceAlerts" } }) { it.isNotEmpty() }
        // Named by its type; its tap (the POS on top takes the intent) opens the table's receipts.
        assertTrue(screen.notification("Waiter called").describe().contains("Hall T1"))
        // seen must turn from null to a value once the notification's tap has been handled.
        assertTrue(eventually({ database.query("SELECT seen FROM AppMessage WHERE id = ${call.id}", null).use { it.moveToNext(); !it.isNull(0) } }) { it })
    }

    @Test
    fun theMessagesButtonListsAWaiterCallWhoseRowOpensTheTable() {
        screen = openPos()
        screen.type("PIN", "1234").enter("PIN")
        io { database.appMessageDao().insert(AppMessage(restaurantId = 20, type = AppMessageType.WAITER_CALL, message = "Table one", targetId = 300)) }
        // The test waits until the screen shows Messages before it taps the button.
        eventually({ screen.describe() }) { it.contains("Messages") }
        // The list (the dialog's binding takes its fragment and view model), then its row's tap opens the table's receipts.
        assertTrue(screen.tap("Messages").tap("Waiter called").describe().contains("New order"))
    }

    @Test
    fun aQrOrderFromTheCloudShowsInThePosQrOverlay() {
        // The overlay's live data is kept process-wide by POS id and nothing in the app drops it: an earlier test's Kasa 1 would leave it on that test's database.
        ReceiptCacheHolder.cache.clear()
        screen = Screen.launch()
        val now = System.currentTimeMillis()
        // The cloud turns QR orders on for Kasa 1, set up on this terminal (the overlay waits for its sync); a guest's QR receipt for T3 comes first.
        listOf("type Email ana@bar.test", "type Password secret1", "tap Log in", "tap Bar Centar", "cloud Pos 100 webOrders=1 tableOrders=1", "tap Kasa 1",
            "type PIN 4321", "enter PIN", "tap Fiscal printer worker", "tap OK", "tap Save",
            "cloud Receipt 9001 tableId=7003 orderType=0 origin=2 receiptNum=0 discount=0.0 invoiceType=0 status=0 fiscalPrintStatus=0 markerPrintStatus=0 " +
                "fiscalDocNum=0 totalPrice=360.0 sealPrice=0.0 closed=0 created=$now updated=$now comment= customersCount=0 closedBy=0 canceledBy=0 _del=0").forEach(screen::perform)
        val overlay = (activity.binding as PosOrdersBinding2).qrOrdersOverlay
        // With only the receipt synced and no order for it yet, the overlay stays hidden.
        assertFalse(overlay.isShown)
        // Its order follows alone: only the Order table changes, and the overlay shows.
        screen.perform("cloud Order 9101 receiptId=9001 orderNum=1 quantity=1.0 comment= status=1 markerPrintStatus=0 created=$now updated=$now provider=2 printable=0 canceledBy=0")
        // The overlay shows once the order arrives, read again until it does.
        assertTrue(eventually({ overlay.isShown }) { it })
    }
}
