package app.pos.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.pos.RepositoryProvider
import java.time.Duration
import kotlin.concurrent.thread
import mk.ebar.management.R
import mk.ebar.management.data.insertRestaurant
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.Role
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
import org.robolectric.shadows.ShadowToast
import standin.FiscalPrinterStandIn

/** The POS's fiscal panel shows the fiscal printer's cash totals, and each tile runs on it the command it names. */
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

    /** Signs in, opens the POS screen of a POS whose fiscal printer is at url, and its fiscal panel. */
    private fun panel(url: String): FiscalPrinterFragment {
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
        return activity.supportFragmentManager.findFragmentByTag("dialog_fiscal_tools") as FiscalPrinterFragment
    }

    /** The fiscal panel at url (as [panel]) once its tiles have read the register; the panel's window. */
    private fun openPanel(url: String): View {
        val panel = panel(url)
        // The cash in, cash out and X report tiles show the printer's cash totals as prices, and their read has ended.
        val priced = { views(panel.dialog!!.window!!.decorView).count { (it as? TextView)?.text?.endsWith(" ден") == true } }
        for (i in 1..15) if (priced() != 3) idle()
        assertEquals(3, priced())
        assertEquals(0, views(panel.dialog!!.window!!.decorView).count { it is android.widget.ProgressBar })
        return panel.dialog!!.window!!.decorView
    }

    private fun url(fiscal: FiscalPrinterStandIn) = "tcp://127.0.0.1:${fiscal.port}?model=DATECS_FP3"

    /** Taps the tile, then the question's Print. */
    private fun print(panel: View, tile: Int) {
        val app = RuntimeEnvironment.getApplication()
        tap(panel, app.getString(tile))
        tap(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.print))
    }

    @Test
    fun dailyClosureFromThePanel() = FiscalPrinterStandIn(0).use { fiscal ->
        print(openPanel(url(fiscal)), R.string.p5_fiscal_status_z)
        repeat(100) { if (fiscal.reports.isEmpty()) Thread.sleep(30) }
        assertEquals(listOf("Z 1,0,0,0,0,0"), fiscal.reports)
    }

    @Test
    fun detailedDailyReportFromItsTile() = FiscalPrinterStandIn(0).use { fiscal ->
        print(openPanel(url(fiscal)), R.string.p5_fiscal_status_detailed)
        repeat(100) { if (fiscal.reports.isEmpty()) Thread.sleep(30) }
        assertEquals(listOf("X detailed 0,0,0,0,0,0"), fiscal.reports)
    }

    /** A cash out over the cash the register holds is refused; one under it is sent. */
    @Test
    fun cashOutIsCheckedAgainstTheRegister() = FiscalPrinterStandIn(0).use { fiscal ->
        val panel = openPanel(url(fiscal))
        val app = RuntimeEnvironment.getApplication()
        fun cash(tile: Int, amount: String) {
            tap(panel, app.getString(tile))
            (ShadowDialog.getLatestDialog() as app.ui.dialog.TextInputDialog).onResult(amount)
            idle()
        }
        cash(R.string.p5_fiscal_cash_in, "2000")
        assertEquals(200000L, fiscal.cashIn)
        cash(R.string.p5_fiscal_cash_out, "2500")
        assertEquals(0L, fiscal.cashOut)
        cash(R.string.p5_fiscal_cash_out, "1500")
        assertEquals(150000L, fiscal.cashOut)
    }

    /** The fiscal printer's settings form: its connection test reads the device and clears the busy flag. */
    @Test
    fun connectionTestAnswers() = FiscalPrinterStandIn(0).use { fiscal ->
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val dialog = PrinterSettingsDialog(activity, android.net.Uri.parse(url(fiscal)), RepositoryProvider.getRepository(activity), null) {}
        idle()
        tap(dialog.window!!.decorView, activity.getString(R.string.p5_fiscal_status_test))
        repeat(20) { if (dialog.busyLive.value != false) idle() }
        assertEquals(false, dialog.busyLive.value)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedSaysItFed() = FiscalPrinterStandIn(0).use { fiscal ->
        tap(openPanel(url(fiscal)), RuntimeEnvironment.getApplication().getString(R.string.p5_fiscal_status_feed))
        repeat(20) { if (ShadowToast.getTextOfLatestToast() == null) idle() }
        assertEquals("Paper feed", ShadowToast.getTextOfLatestToast())
    }

    /** At a serial adapter (its type the URL's path), the printer row's long press asks whether to configure it; the row's status poll waits while the question is open. */
    @Test
    fun longPressPausesThePollUntilTheQuestionCloses() = FiscalPrinterStandIn(0).use { fiscal ->
        val url = "tcp://127.0.0.1:${fiscal.port}/USR_TCP_V1?model=DATECS_FP3"
        val panel = panel(url)
        // The printer row shows once the POS's devices have loaded.
        for (i in 1..15) if (views(panel.dialog!!.window!!.decorView).none { it.isLongClickable }) idle()
        views(panel.dialog!!.window!!.decorView).first { it.isLongClickable }.performLongClick()
        idle()
        assertEquals(true, panel.testers[url]?.checking)
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.configure), question.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        question.cancel()
        idle()
        assertEquals(false, panel.testers[url]?.checking)
    }

    /** At a serial adapter's question, Configure asked by a waiter (below shift manager) is refused with the shift manager access message. */
    @Test
    fun configureByAWaiterSaysItNeedsAShiftManager() = FiscalPrinterStandIn(0).use { fiscal ->
        val panel = panel("tcp://127.0.0.1:${fiscal.port}/USR_TCP_V1?model=DATECS_FP3")
        for (i in 1..15) if (views(panel.dialog!!.window!!.decorView).none { it.isLongClickable }) idle()
        panel.createViewModel().orderViewModel.profile.value = EmployeeProfile(RestaurantEmployee(20, 7, Role.EMPLOYEE, "mk"), Profile(7, "Ana", null))
        views(panel.dialog!!.window!!.decorView).first { it.isLongClickable }.performLongClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pos_access_shift_manager), ShadowToast.getTextOfLatestToast())
    }
}
