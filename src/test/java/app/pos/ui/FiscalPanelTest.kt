package app.pos.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.pos.RepositoryProvider
import java.time.Duration
import kotlin.concurrent.thread
import mk.ebar.management.R
import mk.ebar.management.data.insertRestaurant
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.ui.pos.PoSOrdersActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import standin.FiscalPrinterStandIn

/** Job 3: the POS's fiscal panel shows the fiscal printer's cash totals and runs the daily closure (Z) on it. */
@RunWith(RobolectricTestRunner::class)
class FiscalPanelTest {
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }

    private fun views(v: View): Sequence<View> = sequence {
        if (v.isShown) { yield(v); if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i))) }
    }

    /** Taps the tile or button a person sees with this text: the nearest clickable view holding it. */
    private fun tap(window: View, text: String) {
        var v: View? = views(window).first { (it as? TextView)?.text?.toString() == text }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    /** Signs in, opens the POS screen of a POS whose fiscal printer is at url, and asks its fiscal panel for the daily closure. */
    private fun closeTheDayOn(url: String) {
        pos.ui.signIn()
        val app = RuntimeEnvironment.getApplication()
        val controller = RepositoryProvider.getRepository(app)
        // Restaurant 20: the cloud stand-in that earlier tests seeded holds restaurant 10 and would
        // overwrite its POS row.
        thread {
            val db = controller.components.database
            db.insertRestaurant(20, 7)
            // Closing the day is left to any employee by the restaurant's setting.
            db.restaurantConfigDao().insertOrIgnore(RestaurantConfig(1L, 20L, RestaurantConfigType.EMPLOYEE_DAILY_CLOSURE, 1.0))
            db.posDao().insertOrIgnore(Pos(id = 200L, restaurantId = 20, name = 0L, deviceUUID = controller.terminalUuid, fiscalPrinterUrl = url))
        }.join()
        val intent = Intent(app, PoSOrdersActivity::class.java).putExtra("restaurantId", 20L).putExtra("posId", 200L)
        val activity = Robolectric.buildActivity(PoSOrdersActivity::class.java, intent).setup().get()
        idle()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.action_manage_daily_emission_pos))
        idle()
        val panel = activity.supportFragmentManager.findFragmentByTag("dialog_fiscal_tools") as DialogFragment
        // The cash in, cash out and X report tiles show the printer's cash totals as prices, and their read has ended.
        assertEquals(3, views(panel.dialog!!.window!!.decorView).count { (it as? TextView)?.text?.endsWith(" ден") == true })
        assertEquals(0, views(panel.dialog!!.window!!.decorView).count { it is android.widget.ProgressBar })
        tap(panel.dialog!!.window!!.decorView, app.getString(R.string.p5_fiscal_status_z))
        tap(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.print))
    }

    @Test
    fun dailyClosureFromThePanel() = FiscalPrinterStandIn(0).use { fiscal ->
        closeTheDayOn("tcp://127.0.0.1:${fiscal.port}?model=DATECS_FP3")
        repeat(100) { if (fiscal.reports.isEmpty()) Thread.sleep(30) }
        assertEquals(listOf("Z 1,0,0,0,0,0"), fiscal.reports)
    }
}
