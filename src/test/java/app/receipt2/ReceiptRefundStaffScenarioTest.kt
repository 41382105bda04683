package app.receipt2

import mk.ebar.management.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The scenario from the start (src/test/scenarios/6-receipt-refund-staff.txt): a new employee's PIN and sign-in, receipt, refund, settlement. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w1280dp-h800dp-land")
class ReceiptRefundStaffScenarioTest {
    @Test
    fun aNewEmployeeSignsInByHisPinAndACashReceiptIsRefundedInPart() {
        val screen = Screen.launch()
        val actions = Screen.scenario("6-receipt-refund-staff.txt")
        val shown = actions.map { screen.perform(it); it to screen.describe() }
        fun after(action: String, nth: Int = 0) = shown.filter { it.first == action }[nth].second
        // the new employee's form lists him once saved; at the POS a wrong PIN is refused, his signs him in
        assertTrue(after("tap Save", 0), after("tap Save", 0).contains("Marko Ristov"))
        assertTrue(after("enter view_014c", 2), after("enter view_014c", 2).contains("Погрешен пин!"))
        assertTrue(after("enter view_014c", 3), after("enter view_014c", 3).contains("Marko R."))
        assertTrue(after("tap Receipts"), after("tap Receipts").contains("Marko Ristov"))
        // Elena's PIN opens the closed receipt's refund (an employee may refund), the burger is picked
        assertTrue(after("tap Burger", 1), after("tap Burger", 1).contains("250 ден."))
        assertTrue(after("tap Settlement"), after("tap Settlement").contains("430"))
    }
}
