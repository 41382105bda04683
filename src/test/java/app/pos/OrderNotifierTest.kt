/*
 * Drives OrderNotifier.notifyOrderStatus against Robolectric's shadow NotificationManager. One
 * test checks that READY orders post a single notification per receipt, with its id taken from the
 * receipt number. That notification's content intent opens PoSOrdersActivity on the receipt. The
 * other test checks that FINISHED, and ORDERED without the notification permission, post nothing.
 */
package app.pos

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.data.model.ReceiptTable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An order's change of state shows a notification that opens the POS on its receipt. */
@RunWith(RobolectricTestRunner::class)
class OrderNotifierTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * receiptNum 12 is the value the first test expects as the notification's id.
     */
    private val receipt = Receipt(tableId = 3L, orderType = ReceiptOrderType.IN_RESTAURANT, receiptNum = 12)
    private val table = ReceiptTable(receipt, "5", "A", "1", false)
    /**
     * Every order built here points at the same receipt, so all calls in a test go to one receipt.
     */
    private fun order(text: String) = Order(employeeId = 1L, receiptId = receipt.id, displayText = text)

    @Test
    fun readyOrdersPostOneNotificationPerReceiptThatOpensThePos() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // There are two calls with three orders in all, yet only one notification is expected. The
        // second call for the same receipt does not add a second posted notification.
        OrderNotifier.notifyOrderStatus(app, table, OrderStatus.READY, listOf(order("Beer"), order("Beer")))
        OrderNotifier.notifyOrderStatus(app, table, OrderStatus.READY, listOf(order("Wine")))

        val posted = shadowOf(manager).allNotifications
        assertEquals(1, posted.size)
        assertEquals(12, shadowOf(manager).activeNotifications.single().id)
        // The content intent's saved Intent is read to check its target class and extras: the
        // "orders" action and the receipt's id.
        val intent = shadowOf(posted.single().contentIntent).savedIntent
        assertEquals("mk.ebar.management.ui.pos.PoSOrdersActivity", intent.component?.className)
        assertEquals("orders", intent.getStringExtra("action"))
        // The default of 0L makes a missing receiptId extra fail this assertion.
        assertEquals(receipt.id, intent.getLongExtra("receiptId", 0L))
    }

    @Test
    fun otherStatusesAndAMissingPermissionPostNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The permission is granted for this call, so nothing being posted comes from the FINISHED
        // status alone.
        OrderNotifier.notifyOrderStatus(app, table, OrderStatus.FINISHED, listOf(order("Beer")))
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // This call runs with the permission denied, so nothing being posted here rests on the
        // missing permission.
        OrderNotifier.notifyOrderStatus(app, table, OrderStatus.ORDERED, listOf(order("Beer")))
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
