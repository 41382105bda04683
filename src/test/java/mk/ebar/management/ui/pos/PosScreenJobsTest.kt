package mk.ebar.management.ui.pos

import android.app.NotificationManager
import android.content.Context
import app.pos.RepositoryProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.ebar.management.Screen
import mk.ebar.management.data.insertRestaurant
import mk.ebar.management.data.model.AppMessage
import mk.ebar.management.data.model.AppMessageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pos.ui.PosMenuFragment

/** Issue 20: the POS screen's jobs that run through the first commit's classes again (device alerts, the table's receipts keys). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class PosScreenJobsTest {
    private lateinit var screen: Screen
    private val database get() = RepositoryProvider.syncer!!.database
    private val activity get() = screen.current as PoSOrdersActivity

    @Before
    fun openThePosOfTheDashboard() { screen = openPos() }

    @After
    fun end() = screen.leavePos()

    private fun notifications() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun aDeviceAlertOfThePosShowsAsANotificationUntilItIsSeen() {
        // The alerts' query matches a message's restaurant id against the POS's id (the first commit's getLast).
        val call = AppMessage(restaurantId = 200, type = AppMessageType.WAITER_CALL, message = "T1 calls")
        runBlocking(Dispatchers.IO) { database.insertRestaurant(200L); database.appMessageDao().insert(call) }
        screen.settle()
        assertEquals(listOf("T1 calls"), notifications().map { it.extras.getCharSequence("android.text").toString() })
        // Seen (as a table notification's intent marks it), it leaves the notifications.
        runBlocking(Dispatchers.IO) { database.appMessageDao().setSeen(call.id) }
        screen.settle()
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun f4OnATablesReceiptsOpensANewOrderForTheTable() {
        screen.type("PIN", "1234").enter("PIN")
        screen.tap("T1")
        assertTrue(activity.supportFragmentManager.fragments.none { it is PosMenuFragment })
        screen.key("F4")
        assertTrue(screen.describe(), "Grill" in screen.describe())
    }
}
