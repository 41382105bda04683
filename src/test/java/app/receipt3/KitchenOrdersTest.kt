/*
 * The test creates OrdersViewModel, stores two ORDERED orders of receipt 10 in the department's
 * database, and drives the model's item listener with plain views. Ready hides the clicked button
 * at once, and the stored status changes afterwards. Cancel opens a TextInputDialog; confirming it
 * stores the typed text as the order's comment and sets the status to CANCELED. waitFor polls with
 * Looper idling, for up to 100 passes 20 ms apart.
 */
package app.receipt3

import android.view.View
import app.ui.dialog.TextInputDialog
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The kitchen display marks an order ready, and cancels one only with a typed reason. */
@RunWith(RobolectricTestRunner::class)
class KitchenOrdersTest {
    // The kitchen screen's rows live in its AppCompat-themed activity.
    private val app = android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), mk.ebar.management.R.style.AppTheme)

    private fun <T> waitFor(read: () -> T, done: (T) -> Boolean): T {
        repeat(100) { ShadowLooper.idleMainLooper(); read().let { if (done(it)) return it }; Thread.sleep(20) }
        return read()
    }

    @Test
    fun readyMovesTheOrderOnAndCancelStoresTheReason() {
        val vm = signedInFactory().create(OrdersViewModel::class.java)
        val db = vm.department.database
        val ready = Order(employeeId = 1L, receiptId = 10L, status = OrderStatus.ORDERED).also { io { db.orderDao().insert(it) } }
        val cancel = Order(employeeId = 1L, receiptId = 10L, status = OrderStatus.ORDERED).also { io { db.orderDao().insert(it) } }

        val readyButton = View(app)
        val cancelButton = View(app)
        vm.itemListener.onItemReadyClick(readyButton, ready, cancelButton)
        // The button is checked right after the click, so hiding it happens without waiting.
        assertEquals(View.GONE, readyButton.visibility)
        // Only the departure from ORDERED is checked, not which status follows.
        assertNotEquals(OrderStatus.ORDERED, waitFor({ io { db.orderDao().getById(ready.id)!!.status } }) { it != OrderStatus.ORDERED })

        vm.itemListener.onItemCancelClick(cancel, View(app), View(app))
        val dialog = ShadowDialog.getLatestDialog() as TextInputDialog
        dialog.getBinding().input.setText("out of stock")
        // secondButton is the dialog's confirm; the reason must be typed before it is clicked.
        dialog.getBinding().secondButton.performClick()
        val stored = waitFor({ io { db.orderDao().getById(cancel.id)!! } }) { it.status == OrderStatus.CANCELED }
        assertEquals(OrderStatus.CANCELED, stored.status)
        assertEquals("out of stock", stored.comment)
    }
}
