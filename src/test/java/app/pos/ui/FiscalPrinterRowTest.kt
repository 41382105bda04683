package app.pos.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.pos.RepositoryProvider
import java.time.Duration
import kotlin.concurrent.thread
import mk.ebar.management.R
import mk.ebar.management.data.insertRestaurant
import mk.ebar.management.data.model.Pos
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

/** The fiscal panel's printer row at a serial adapter: a long press asks whether to configure the adapter, and the row's status poll waits while the question is open. */
@RunWith(RobolectricTestRunner::class)
class FiscalPrinterRowTest {
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }

    private fun views(v: View): Sequence<View> = sequence {
        if (v.isShown) { yield(v); if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i))) }
    }

    @Test
    fun longPressPausesThePollUntilTheQuestionCloses() = FiscalPrinterStandIn(0).use { fiscal ->
        val url = "tcp://127.0.0.1:${fiscal.port}/USR_TCP_V1?model=DATECS_FP3"
        pos.ui.signIn()
        val app = RuntimeEnvironment.getApplication()
        val controller = RepositoryProvider.getRepository(app)
        thread {
            controller.components.database.insertRestaurant(21, 7)
            controller.components.database.posDao().insertOrIgnore(Pos(id = 210L, restaurantId = 21, name = 0L, deviceUUID = controller.terminalUuid, fiscalPrinterUrl = url))
        }.join()
        val intent = Intent(app, PoSOrdersActivity::class.java).putExtra("restaurantId", 21L).putExtra("posId", 210L)
        val activity = Robolectric.buildActivity(PoSOrdersActivity::class.java, intent).setup().get()
        idle()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.action_manage_daily_emission_pos))
        idle()
        val panel = activity.supportFragmentManager.findFragmentByTag("dialog_fiscal_tools") as FiscalPrinterFragment
        views(panel.dialog!!.window!!.decorView).first { it.isLongClickable }.performLongClick()
        idle()
        assertEquals(true, panel.testers[url]?.checking)
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.configure), question.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        question.cancel()
        idle()
        assertEquals(false, panel.testers[url]?.checking)
    }
}
