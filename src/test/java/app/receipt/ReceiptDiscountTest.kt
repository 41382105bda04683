package app.receipt

import android.widget.Button
import androidx.fragment.app.FragmentActivity
import app.receipt3.io
import app.receipt3.signedInFactory
import app.ui.dialog.DiscountDialog
import mk.ebar.management.R
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.Role
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The receipt page's discount (F2): an owner enters 10 % and the receipt keeps it. */
@RunWith(RobolectricTestRunner::class)
class ReceiptDiscountTest {
    @Test
    fun anOwnersTenPercentDiscountIsStoredOnTheReceipt() {
        val vm = signedInFactory().create(ReceiptViewModel::class.java)
        val receipt = Receipt(tableId = 1L, orderType = ReceiptOrderType.IN_RESTAURANT, totalPrice = 680.0)
        io { vm.database.receiptDao().insertOrIgnore(receipt) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        DiscountDialogAction(activity, RestaurantEmployee(1L, 9L, Role.OWNER, "en"), emptyMap<Any, Any>(), vm, receipt).invoke(1L)
        val dialog = ShadowDialog.getLatestDialog() as DiscountDialog
        dialog.getBinding().input.setText("10")
        dialog.findViewById<Button>(R.id.view_00ae)!!.performClick()

        var discount = 0.0
        repeat(100) { ShadowLooper.idleMainLooper(); discount = io { vm.database.receiptDao().getById(receipt.id)!!.discount }; if (discount != 0.0) return@repeat; Thread.sleep(20) }
        assertEquals(0.1, discount, 0.0001)
    }
}
