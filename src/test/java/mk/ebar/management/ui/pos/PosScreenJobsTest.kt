/*
 * Opens the POS as the dashboard does at a tablet's landscape size, signs in with PIN 1234, opens
 * table T1, and checks that the F4 key brings up the menu. Each test gets a fresh screen from
 * openPos, and leavePos finishes the POS afterwards.
 */
package mk.ebar.management.ui.pos

import mk.ebar.management.Screen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pos.ui.PosMenuFragment

/** The POS screen's jobs that run through the first commit's classes again (the table's receipts keys). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class PosScreenJobsTest {
    private lateinit var screen: Screen
    private val activity get() = screen.current as PoSOrdersActivity

    @Before
    fun openThePosOfTheDashboard() { screen = openPos() }

    @After
    fun end() = screen.leavePos()

    @Test
    fun f4OnATablesReceiptsOpensANewOrderForTheTable() {
        screen.type("PIN", "1234").enter("PIN")
        screen.tap("T1")
        // No menu fragment yet, so the Grill shown later must come from F4.
        assertTrue(activity.supportFragmentManager.fragments.none { it is PosMenuFragment })
        screen.key("F4")
        // The screen's description is the failure message.
        assertTrue(screen.describe(), "Grill" in screen.describe())
    }
}
