package app.employees.ui

import mk.ebar.management.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 23's cards from the start (src/test/scenarios/10-cards.txt), at a phone's size: a card on the RFID stand-in bound to Elena. */
@RunWith(RobolectricTestRunner::class)
class CardsScenarioTest {

    @Test
    fun aCardOnTheReaderIsBoundToElena() {
        val screen = Screen.launch()
        val actions = Screen.scenario("10-cards.txt")
        val shown = actions.map { screen.perform(it); screen.describe() }
        // The card held to the reader while "ID and card" is open is the dialog's card; its New card lists the employees.
        val picker = shown[actions.indexOf("tap New card")]
        assertTrue(picker, picker.contains("#3283263748") && picker.contains("Elena Ristova"))
        // The card held to the reader again at the POS opens its dialog, which now lists the card's employee.
        val bound = shown[actions.lastIndexOf("card 04A1B2C3")]
        assertTrue(bound, bound.contains("#3283263748") && bound.lines().any { it.trim() == "Employee" })
    }
}
