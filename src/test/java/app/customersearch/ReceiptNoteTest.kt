/*
 * Drives the receipt note dialog end to end on a Robolectric activity: a take-away receipt is
 * stored, the dialog is opened on its id, and the delivery fields are filled in and saved with the
 * checkbox on. The test then reads the stored comment back through parseNote and checks each
 * field, the profile its customerId points at, and that profile's single RestaurantCustomer row.
 */
package app.customersearch

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.receipt3.io
import app.receipt3.signedInFactory
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.data.model.parseNote
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The receipt note's delivery customer, saved as a guest, is written into the receipt's note (each field in its place) and the restaurant's customers. */
@RunWith(RobolectricTestRunner::class)
class ReceiptNoteTest {
    @Test
    fun aDeliveryCustomerSavedAsGuestIsOnTheReceiptAndAmongTheCustomers() {
        val db = signedInFactory().create(app.receipt3.BaseViewModel::class.java).orderViewModel.database
        val receipt = Receipt(tableId = 1L, orderType = ReceiptOrderType.TAKE_AWAY)
        // The receipt is stored before the dialog opens, since the dialog only gets its id through
        // the receipt_id argument.
        io { db.receiptDao().insertOrIgnore(receipt) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ReceiptNoteDialog().apply { arguments = Bundle().apply { putLong("receipt_id", receipt.id) } }
        dialog.show(activity.supportFragmentManager, "note")
        // Idling the main looper lets the dialog's binding and view model come up before the test
        // writes to them.
        ShadowLooper.idleMainLooper()

        dialog.viewModel.nameText.value = "Marija Petrova"
        dialog.binding.searchInput.setText("ring twice") // the Note field
        dialog.viewModel.noteText.value = "Partizanska 5" // the Address field
        dialog.viewModel.addressText.value = "070 111 222" // the Phone field
        dialog.viewModel.checkboxChecked.value = true
        dialog.binding.saveButton.performClick()
        fun note() = io { db.receiptDao().getById(receipt.id)!!.comment }.parseNote()
        // Saving finishes asynchronously, so this makes up to 100 passes; each idles the main
        // looper and sleeps 20 ms only while the parsed note still has no name.
        repeat(100) { ShadowLooper.idleMainLooper(); if (note().name.isNotEmpty()) return@repeat; Thread.sleep(20) }

        assertEquals("Marija Petrova", note().name)
        assertEquals(listOf("ring twice", "Partizanska 5", "070 111 222"), note().let { listOf(it.note, it.address, it.phone) })
        val guest = note().customerId!!
        assertEquals("Marija Petrova", io { db.profileDao().getById(guest) }?.name)
        // Counting rows catches a duplicate link as well as a missing one.
        assertEquals(1, io { db.openHelper.readableDatabase }.query("SELECT costumerId FROM RestaurantCustomer WHERE costumerId = $guest").use { it.count })
    }
}
