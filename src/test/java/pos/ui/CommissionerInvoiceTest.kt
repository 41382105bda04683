/*
 * Runs a receipt's payment through ReceiptSaveAndPrintFunction on a menu fragment hosted by a bare
 * AppCompatActivity under Robolectric. The receipt, its point of sale, the customer's restaurant
 * and name translation, and a commissioner row are written through io before payment starts. The
 * order view model's pos and profile get fixed LiveData values, as no screen supplies them. The
 * test then polls the main looper twice: first for the dialog, then for the stored receipt's
 * closed status.
 */
package pos.ui

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.receipt3.io
import app.receipt3.signedInFactory
import mk.ebar.management.data.model.Commissioner
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.data.model.ReceiptStatus
import mk.ebar.management.data.model.Restaurant
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.Translation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.RobolectricTestRunner

/** The menu's payment of a receipt with a legal-entity customer: the dialog names the customer, and its invoice button closes the receipt as an invoice. */
@RunWith(RobolectricTestRunner::class)
class CommissionerInvoiceTest {
    @Test
    fun aCommissionersReceiptClosesAsAnInvoice() {
        signedInFactory()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so it is attached before createViewModel is
        // called on it.
        val fragment = PosMenuFragment().also { activity.supportFragmentManager.beginTransaction().add(it, "menu").commitNow() }
        val vm = fragment.createViewModel()
        val db = vm.database
        val pos = Pos(restaurantId = 10L, name = 0L)
        val name = Translation(en = "Fresh Foods", mk = "Fresh Foods")
        val receipt = Receipt(tableId = 1L, orderType = ReceiptOrderType.IN_RESTAURANT, commissionerId = 20L)
        // The restaurant with id 20 is the one the receipt's commissionerId names, and its name
        // row is the translation the dialog's message must contain.
        io {
            db.translationDao().insert(name); db.posDao().insertOrIgnore(pos); db.receiptDao().insertOrIgnore(receipt)
            db.restaurantDao().insertOrUpdate(Restaurant(20L, name.id, "Partizanska 3", "", "", city = 1L))
            // The 10 matches the pos's restaurantId and the 20 the receipt's commissionerId.
            db.commissionerDao().insert(Commissioner(10L, 20L))
        }
        val profile = EmployeeProfile(RestaurantEmployee(1L, 9L, Role.OWNER, "en"), Profile(9L, "Ana", "ana@example.com"))
        vm.orderViewModel.pos.setSource(MutableLiveData(pos))
        vm.orderViewModel.profile.setSource(MutableLiveData(profile))
        // Observed forever so both LiveData stay active with no lifecycle owner in the test and
        // pass on their sources' values.
        vm.orderViewModel.pos.observeForever { }
        vm.orderViewModel.profile.observeForever { }

        ReceiptSaveAndPrintFunction(receipt, fragment, activity, arrayListOf<Any?>(receipt))(profile)
        // Idles the main looper up to 200 times, sleeping 20 ms in each round that finds no
        // AlertDialog yet, so work posted by the payment can open the dialog.
        repeat(200) { ShadowLooper.idleMainLooper(); if (ShadowDialog.getLatestDialog() is AlertDialog) return@repeat; Thread.sleep(20) }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.contains("Fresh Foods"))
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()

        var closed = receipt
        // Each round reads the receipt back through io, so the status checks below see the stored
        // row rather than the in-memory receipt.
        repeat(200) { ShadowLooper.idleMainLooper(); closed = io { db.receiptDao().getById(receipt.id)!! }; if (closed.status == ReceiptStatus.CLOSE) return@repeat; Thread.sleep(20) }
        assertEquals(ReceiptStatus.CLOSE, closed.status)
        assertEquals(ReceiptInvoiceType.INVOICE, closed.invoiceType)
    }
}
