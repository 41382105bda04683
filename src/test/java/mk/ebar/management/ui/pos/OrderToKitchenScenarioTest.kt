package mk.ebar.management.ui.pos

import mk.ebar.management.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The scenario from the start (src/test/scenarios/5-order-to-kitchen.txt): a table's order reaches the kitchen display. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class OrderToKitchenScenarioTest {

    @Test
    fun aTablesOrderShowsOnTheKitchenDisplay() {
        val screen = Screen.launch()
        val actions = Screen.scenario("5-order-to-kitchen.txt")
        val shown = actions.map { screen.perform(it); screen.describe() }
        // The table's new receipt lists both items before it is saved.
        val ordered = shown[actions.indexOf("tap Shopska salad")]
        assertTrue(ordered, ordered.contains("Burger") && ordered.contains("Shopska salad"))
        // The kitchen lists the table's order under its number (1: PosService numbers this terminal's POS's orders).
        val kitchen = shown.last()
        assertTrue(kitchen, kitchen.startsWith("== ProductionOrdersActivity") && kitchen.contains("Hall T1") && kitchen.contains("Burger") &&
            kitchen.lines().any { it.endsWith(" 1") })
    }
}
