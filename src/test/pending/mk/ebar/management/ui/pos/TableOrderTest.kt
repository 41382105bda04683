package mk.ebar.management.ui.pos

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.pos.RepositoryProvider
import app.pos.ui2.RestaurantItemViewModel
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.ebar.management.data.model.OrderStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Issue 5, job 3: a table's new order, two items and a note, saved from the POS menu (rows: PosScreensTest's insertPosRestaurant). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class TableOrderTest {
    private lateinit var screen: PoSOrdersActivity

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    private fun find(text: String): View = (ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().map { it.window!!.decorView } + screen.window.decorView)
        .flatMap { views(it) }.first { it.isShown && it is TextView && (it.text.toString() == text || it.hint?.toString() == text) }
    /** A tap lands on the clickable view holding the text. */
    private fun tap(text: String) { var v: View = find(text); while (!v.isClickable) v = v.parent as View; v.performClick(); idle() }

    @Test
    fun aTablesNewOrderWithTwoItemsAndANoteGoesToTheKitchen() {
        pos.ui.signIn()
        val database = RepositoryProvider.syncer!!.database
        val pos = runBlocking(Dispatchers.IO) { database.insertPosRestaurant() }
        val dashboard = Robolectric.buildActivity(Activity::class.java).setup().get()
        RestaurantItemViewModel.openPosOrders(View(dashboard), pos)
        screen = Robolectric.buildActivity(PoSOrdersActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        idle()
        (ShadowDialog.getLatestDialog() as app.ui.pin.EmployeeLoginDialog).binding.editTextPin.apply { setText("1234"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        idle()

        tap("T1"); tap("New order"); tap("Grill"); tap("Burger"); tap("Shopska salad")
        tap("Receipt note"); (find("Note") as EditText).setText("no onions"); tap("Save")
        tap("Save")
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
}
