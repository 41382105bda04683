package pos.ui

import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptOrderType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Paying a receipt: the change is what was paid over the total, never below zero. */
@RunWith(RobolectricTestRunner::class)
class PaymentChangeTest {

    @Test
    fun changeIsPaidLessTotalAndNeverNegative() {
        val receipt = Receipt(tableId = 1, orderType = ReceiptOrderType.IN_RESTAURANT, totalPrice = 430.0)
        val change = ChangeAmountCalculator()
        assertEquals(70.0, change.invoke(receipt, 500.0) as Double, 0.0)
        assertEquals(0.0, change.invoke(receipt, 200.0) as Double, 0.0)
        // No amount yet: nothing to give back.
        assertEquals(0.0, change.invoke(receipt, null) as Double, 0.0)
        // The presets are the ten amounts of the grid.
        assertEquals(listOf(1, 2, 5, 10, 50, 100, 200, 500, 1000, 2000), QuickAmountDialogFragment.quickAmounts)
    }
}
