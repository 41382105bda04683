package mk.ebar.management.ui.pos

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pos.ui.SelectPosReceiptsDialog

/** The POS header's title at a phone's size: with the restaurant's one POS, a tap opens that POS's receipts. */
@RunWith(RobolectricTestRunner::class)
class PosTitleReceiptsTest {
    @Test
    fun theTitleOfTheOnlyPosOpensItsReceipts() {
        val screen = openPos()
        try {
            screen.type("PIN", "1234").enter("PIN")
            screen.tap("Kasa 1")
            val activity = screen.current as PoSOrdersActivity
            assertTrue(screen.describe(), activity.supportFragmentManager.fragments.any { it is SelectPosReceiptsDialog })
        } finally {
            screen.leavePos()
        }
    }
}
