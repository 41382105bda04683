package app.pos.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.receipt3.io
import app.receipt3.signedInFactory
import mk.ebar.management.data.model.IndividualCustomer
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptOrderType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The receipt's customer dialog: a picked customer goes on the receipt and the dialog closes, unless the pick's listener takes it over. */
@RunWith(RobolectricTestRunner::class)
class CustomerPickTest {
    private fun idle() = repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    @Test
    fun aPickClosesTheDialogUnlessItsListenerTakesItOver() {
        signedInFactory()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val receipt = Receipt(tableId = 1L, orderType = ReceiptOrderType.IN_RESTAURANT)
        val marko = IndividualCustomer("Marko", "marko@bar.test", null, null).apply { id = 55L }
        fun pick(takesOver: Boolean) = ReceiptCustomerDialogFragment().apply {
            arguments = Bundle().apply { putLong("receipt_id", receipt.id); putBoolean("receipt_profile_only", false) }
            if (takesOver) customerSelectListener = { _, _ -> true }
            show(activity.supportFragmentManager, "customer")
            idle()
            io { createViewModel().database.receiptDao().insertOrIgnore(receipt) }
            onItemClick(View(activity), marko)
            idle()
        }
        assertEquals(true, pick(true).isAdded)
        val dialog = pick(false)
        assertEquals(false, dialog.isAdded)
        assertEquals(55L, io { dialog.createViewModel().database.receiptDao().getById(receipt.id) }?.customerId)
    }
}
