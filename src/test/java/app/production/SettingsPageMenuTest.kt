/*
 * Signs in through Screen, opens each settings page in turn, and compares its toolbar menu entries
 * with the single Add item it should show.
 */
package app.production

import mk.ebar.management.Screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the start: each settings page's toolbar shows its own Add item alone, also after another page's. */
@RunWith(RobolectricTestRunner::class)
class SettingsPageMenuTest {
    @Test
    fun eachSettingsPageShowsOnlyItsOwnAddItem() {
        val screen = Screen.launch().type("Email", "ana@bar.test").type("Password", "secret1").tap("Log in")
            .tap("Bar Centar").tap("Settings").type("view_014c", "4321").enter("view_014c") // the owner's PIN
        // Toolbar items are the description's lines starting with "  [menu] ", with that prefix
        // removed.
        fun menu() = screen.describe().lines().filter { it.startsWith("  [menu] ") }.map { it.removePrefix("  [menu] ") }
        assertEquals(listOf("New warehouse"), screen.tap("Warehouses").let { menu() })
        assertEquals(listOf("Add production department"), screen.tap("Production departments").let { menu() })
        // The POS terminals page has no menu item at all.
        assertEquals(emptyList<String>(), screen.tap("POS terminals").let { menu() })
        assertEquals(listOf("New product"), screen.tap("navigation_receiving").tap("Stock transfer").let { menu() })
    }
}
