package app.receipt2

import java.io.File
import mk.ebar.management.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 6's scenario from the start (src/test/scenarios/6-receipt-refund-staff.txt): receipt, refund, settlement, a new employee's PIN. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w1280dp-h800dp-land")
class ReceiptRefundStaffScenarioTest {
    @Test
    fun aCashReceiptIsRefundedInPartAndANewEmployeeSignsInWithHisPin() {
        val screen = Screen.launch()
        val actions = listOf("", "../../").map { File(it + "src/test/scenarios/6-receipt-refund-staff.txt") }.first { it.exists() }
            .readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        val shown = actions.map { screen.perform(it); it to screen.describe() }
        fun after(action: String, nth: Int = 0) = shown.filter { it.first == action }[nth].second
        assertTrue(after("enter view_014c", 0), after("enter view_014c", 0).contains("Погрешен пин!"))
        assertTrue(after("enter view_014c", 1), after("enter view_014c", 1).contains("T1"))
        assertTrue(after("tap Receipts"), after("tap Receipts").contains("Ana Petrova"))
        // the cashier's PIN opens the closed receipt's refund (Elena may refund), the burger is picked
        assertTrue(after("tap Burger", 1), after("tap Burger", 1).contains("250.000000"))
        assertTrue(after("tap Settlement"), after("tap Settlement").contains("Ana Petrova"))
        // the saves: the POS's settings, the menu's order, the new employee's form, his PIN
        assertTrue(after("tap Save", 2), after("tap Save", 2).contains("Marko Ristov"))
        val end = shown.last().second
        assertTrue(end, end.contains("PoSOrdersActivity") && !end.contains("Погрешен пин!"))
    }
}
