package app.restaurant.stock

import mk.ebar.management.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the start: a tap on a product's card in Stock > Products opens its editor with its name and price. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class ProductEditorScenarioTest {
    @Test
    fun aTapOnBurgerOpensItsEditor() {
        val screen = Screen.launch()
        listOf("type Email ana@bar.test", "type Password secret1", "tap Log in", "tap Bar Centar", "tap Settings",
            "type view_014c 4321", "enter view_014c", "tap navigation_stock", "tap Products", "tap Burger").forEach { screen.perform(it) }
        val shown = screen.describe().substringAfter("-- dialog", "")
        assertTrue(shown, shown.contains("[field] \"Burger\"") && shown.contains("[field] \"250.0\""))
    }
}
