/*
 * The test hosts a ReceiptDetailFragment in a bare activity and seeds two POS rows, a table
 * belonging to the second POS, and a receipt on that table. It sets the order view model's pos to
 * the first POS, so the receipt's table belongs to another POS. tryCloseReceipt then shows an
 * AlertDialog, and clicking its negative button triggers the transfer. The test polls for up to
 * 200 passes, idling the main Looper, until the receipt is CLOSE, then reads the name of the table
 * the receipt now points to.
 */
package app.receipt

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.receipt3.io
import app.receipt3.signedInFactory
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.data.model.ReceiptStatus
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.RestaurantTable
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.Translation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** A receipt closed at a table of another POS: the close asks, and the transfer moves it to this POS's "PoS > Kasa 2" table and closes it. */
@RunWith(RobolectricTestRunner::class)
class ReceiptTransferTest {
    @Test
    fun aReceiptOfAnotherPosTableIsTransferredWhenItCloses() {
        signedInFactory()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds the fragment at once, before createViewModel is called on it.
        val fragment = ReceiptDetailFragment().also { activity.supportFragmentManager.beginTransaction().add(it, "receipt").commitNow() }
        val vm = fragment.createViewModel()
        val db = vm.database
        // This POS's localized name is set only on the object; its stored name id is 0.
        val here = Pos(restaurantId = 1L, name = 0L).apply { localizedName = "Kasa 1" }
        val name = Translation(en = "Kasa 2", mk = "Kasa 2")
        // The second POS takes its name from the translation row inserted below, which reads "Kasa
        // 2".
        val there = Pos(restaurantId = 1L, name = name.id)
        // The table belongs to the second POS, not to the one the view model is given.
        val table = RestaurantTable(2L, there.id, "Hall", 0L, "T2", "T2", false, true)
        val receipt = Receipt(tableId = table.id, orderType = ReceiptOrderType.IN_RESTAURANT)
        io { db.translationDao().insert(name); db.posDao().insertOrIgnore(here); db.posDao().insertOrIgnore(there); db.restaurantTableDao().insert(table); db.receiptDao().insertOrIgnore(receipt) }
        // An observer is attached so the pos LiveData is active and holds the first POS.
        vm.orderViewModel.pos.setSource(MutableLiveData(here))
        vm.orderViewModel.pos.observeForever { }

        vm.tryCloseReceipt(fragment, receipt, table, emptyList<Any>(), null, RestaurantEmployee(1L, 9L, Role.OWNER, "en"), 0L, 0L)
        repeat(200) { ShadowLooper.idleMainLooper(); if (ShadowDialog.getLatestDialog() is AlertDialog) return@repeat; Thread.sleep(20) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        var moved = receipt
        repeat(200) { ShadowLooper.idleMainLooper(); moved = io { db.receiptDao().getById(receipt.id)!! }; if (moved.status == ReceiptStatus.CLOSE) return@repeat; Thread.sleep(20) }
        assertEquals(ReceiptStatus.CLOSE, moved.status)
        // The receipt's table after the move is named by joining "PoS" and the other POS's name.
        assertEquals("PoS > Kasa 2", io { db.restaurantTableDao().getById(moved.tableId)!!.name })
    }
}
