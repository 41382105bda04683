package app.pos.ui

import mk.ebar.management.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The scenario from the start (src/test/scenarios/7-print-and-fiscal.txt) on a POS tablet, read on the device stand-ins the start runs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class PrintAndFiscalScenarioTest {

    @Test
    fun aClosedReceiptPrintsAndTheDayCloses() {
        val screen = Screen.launch()
        Screen.scenario("7-print-and-fiscal.txt")
            // ${standin.escpos} and ${standin.fiscal}: the stand-ins' addresses, as the start sets them
            .forEach { line -> screen.perform(line.replace(Regex("\\$\\{([\\w.]+)}")) { System.getProperty(it.groupValues[1]) ?: it.value }) }
        val fiscal = Screen.fiscal!!
        repeat(100) { if (fiscal.reports.isEmpty()) Thread.sleep(50) }
        assertTrue(Screen.printer!!.lines().toString(), Screen.printer!!.lines().any { it.contains("Burger") || it.contains("Бургер") })
        assertTrue(fiscal.receipts.toString(), fiscal.receipts.single().contains("Paid cash"))
        assertEquals(listOf(1), fiscal.reports.map { it.removePrefix("Z ").substringBefore(',').toInt() })
    }
}
