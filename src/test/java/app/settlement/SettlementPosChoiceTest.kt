package app.settlement

import mk.ebar.management.ui.pos.leavePos
import mk.ebar.management.ui.pos.openPos
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The POS's settlement (a phone's size): its POS choice names the restaurant's POS, and the choice lists it. */
@RunWith(RobolectricTestRunner::class)
class SettlementPosChoiceTest {
    private val screen = openPos()

    @After
    fun end() = screen.leavePos()

    @Test
    fun theSettlementsPosChoiceNamesThePos() {
        val settlement = screen.type("PIN", "1234").enter("PIN").tap("Settlement").describe().substringAfter("-- dialog")
        assertTrue(settlement, settlement.contains("[button] Kasa 1"))
        val choice = screen.tap("Kasa 1").describe().substringAfterLast("-- dialog")
        assertTrue(choice, choice.contains("Kasa 1"))
    }
}
