package mk.ebar.management.ui.pos

import androidx.databinding.DataBindingUtil
import app.ui.binding.OrderingFragmentBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import pos.ui.SelectPosReceiptsDialog

/** The POS header's title at a phone's size: with the restaurant's one POS, a tap opens that POS's receipts under its name; their tables editor goes back to the grid. */
@RunWith(RobolectricTestRunner::class)
class PosTitleReceiptsTest {
    @Test
    fun theTitleOfTheOnlyPosOpensItsReceipts() {
        val screen = openPos()
        try {
            screen.type("PIN", "1234").enter("PIN")
            screen.tap("Kasa 1")
            val activity = screen.current as PoSOrdersActivity
            val dialog = activity.supportFragmentManager.fragments.single { it is SelectPosReceiptsDialog } as SelectPosReceiptsDialog
            // Its title: the POS's name, localized.
            assertEquals("Kasa 1", dialog.binding.titleText.text.toString())
            // Its receipts localize their POS off the main thread, where Room lets them read.
            assertTrue(ShadowLog.getLogsForTag("Crashlytics").none { log -> log.throwable is IllegalStateException && log.throwable.stackTrace.any { it.className.contains("UniformReceiptsFragment") } })
        } finally {
            screen.leavePos()
        }
    }

    @Test
    fun backFromTheTablesEditorThatItsButtonOpensShowsTheGrid() {
        val screen = openPos()
        try {
            screen.type("PIN", "1234").enter("PIN").tap("Kasa 1")
            val dialog = (screen.current as PoSOrdersActivity).supportFragmentManager.fragments.single { it is SelectPosReceiptsDialog }
            DataBindingUtil.getBinding<OrderingFragmentBindingImpl>(dialog.childFragmentManager.findFragmentByTag("pos_tables")!!.requireView())!!.mboundView3.performClick()
            assertTrue(screen.apply { settle() }.describe().contains("Reorder"))
            // The dialog closes, then the editor: the grid again.
            val grid = screen.back(2).describe()
            assertTrue(grid, "T1" in grid && "Reorder" !in grid)
        } finally {
            screen.leavePos()
        }
    }
}
