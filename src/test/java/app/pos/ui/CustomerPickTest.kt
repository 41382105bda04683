/*
 * Tests the customer picker around a receipt. It checks that a pick in
 * ReceiptCustomerDialogFragment writes the customer onto the receipt and closes the dialog, unless
 * customerSelectListener returns true. Through the POS screen, it checks that the table dialog's
 * customer icon and a reservation's customer button each put Marko on a receipt. It also checks
 * where SelectionDialog's form saves an individual's or a legal entity's address, phone and email.
 * Each POS test calls leavePos in a finally block, so a failed assertion still leaves the POS.
 */
package app.pos.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.receipt3.io
import app.receipt3.signedInFactory
import app.pos.RepositoryProvider
import mk.ebar.management.R
import mk.ebar.management.data.model.CustomerRole
import mk.ebar.management.data.model.IndividualCustomer
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.RestaurantCustomer
import mk.ebar.management.data.model.User
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.ui.pos.leavePos
import mk.ebar.management.ui.pos.openPos
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The receipt's customer dialog: a picked customer goes on the receipt and the dialog closes, unless the pick's listener takes it over. */
@RunWith(RobolectricTestRunner::class)
class CustomerPickTest {
    /**
     * Runs 20 rounds of draining the main looper plus a 20 ms sleep, about 400 ms in all. This
     * gives background work and the UI work it posts time to finish before the next step.
     */
    private fun idle() = repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    @Test
    fun aPickClosesTheDialogUnlessItsListenerTakesItOver() {
        signedInFactory()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val receipt = Receipt(tableId = 1L, orderType = ReceiptOrderType.IN_RESTAURANT)
        // The id is set after construction to 55, the customerId the last assertion expects on the
        // receipt.
        val marko = IndividualCustomer("Marko", "marko@bar.test", null, null).apply { id = 55L }
        // Builds one dialog per call, pointed at the receipt with receipt_profile_only false. When
        // takesOver is true, the listener returns true, which claims the pick.
        fun pick(takesOver: Boolean) = ReceiptCustomerDialogFragment().apply {
            arguments = Bundle().apply { putLong("receipt_id", receipt.id); putBoolean("receipt_profile_only", false) }
            if (takesOver) customerSelectListener = { _, _ -> true }
            show(activity.supportFragmentManager, "customer")
            // Idling after show lets the dialog create its view model before its database is used
            // on the next line.
            idle()
            // The receipt is inserted before the click, so the pick has a receipt row to write the
            // customer onto.
            io { createViewModel().database.receiptDao().insertOrIgnore(receipt) }
            onItemClick(View(activity), marko)
            idle()
        }
        // With a listener that returns true, the dialog stays added.
        assertEquals(true, pick(true).isAdded)
        val dialog = pick(false)
        assertEquals(false, dialog.isAdded)
        // Without that listener, the dialog closes and the receipt row now holds Marko's id.
        assertEquals(55L, io { dialog.createViewModel().database.receiptDao().getById(receipt.id) }?.customerId)
    }

    // Every individual the picker lists has an email, as the cloud's profiles do (Elena's is set).
    private fun openPosWithMarko() = openPos {
        // Profile 3 is updated with an email, so the profile the picker lists besides Marko's has
        // one too.
        profileDao().updateOrIgnore(Profile(3, "Elena Ristova", "elena@bar.test"))
        userDao().insertOrIgnore(User(8))
        profileDao().insertOrIgnore(Profile(8, "Marko Nikolov", "marko@mail.test"))
        // This RestaurantCustomer row with 8 and CustomerRole.GUEST is what makes profile 8, Marko
        // Nikolov, show up in the picker.
        customerDao.updateOrInsert(RestaurantCustomer(20, 8, CustomerRole.GUEST))
    }

    @Test
    fun theTableDialogsCustomerIconPicksTheCustomerOfTheShownReceipt() {
        val screen = openPosWithMarko()
        try {
            // Sets up a receipt on table T1 by saving one Burger, then goes back to the table so
            // its dialog is showing.
            screen.type("PIN", "1234").enter("PIN").tap("T1").tap("Grill").tap("Burger").tap("select_article_save").back()
            // The picker lists legal entities first; its individuals hold Marko. The table's name shows the tabs by customer.
            screen.tap("Customer").tap("itemLabel").tap("Marko Nikolov").tap("Hall T1")
            val shown = screen.describe()
            // Marko's name must show, and "itemLabel" must not, which means the picker has closed.
            assertTrue(shown, shown.contains("Marko Nikolov") && !shown.contains("itemLabel"))
        } finally {
            screen.leavePos()
        }
    }

    @Test
    fun aReservationsCustomerButtonPicksTheReservationsCustomer() {
        val screen = openPosWithMarko()
        try {
            screen.type("PIN", "1234").enter("PIN").tap("T1").tap("Grill").tap("Burger").tap("select_article_save").back()
            // The table's New receipt page: Reservation, its customer button (the picker), Marko, Reserve.
            screen.tap("New receipt").tap("Reservation").tap(screen.current.getString(R.string.text_0385)).tap("Marko Nikolov").tap("Reserve")
            // The reservation's receipt is the only one with a customer, and its customerId is
            // expected to be 8, Marko's user and profile id.
            assertEquals(8L, io { RepositoryProvider.syncer!!.database.query("SELECT customerId FROM Receipt WHERE customerId IS NOT NULL", null).use { it.moveToFirst(); it.getLong(0) } })
        } finally {
            screen.leavePos()
        }
    }

    @Test
    fun aNewCustomersAddressAndEmailLandInTheirOwnFields() {
        val screen = openPos()
        try {
            // The picker's new customer, an individual (its second tab): the form's Save.
            val form = SelectionDialog(screen.current, 20L, false, null).apply { screen.settle() }
            form.viewDataBinding.run {
                nameInput.setText("Petar Petrovski")
                addressInput.setText("Ilindenska 5")
                emailInput.setText("petar@mail.test")
                saveButton.performClick()
            }
            screen.settle()
            val saved = io { form.apiService.database.query("SELECT phone, address, email FROM Profile WHERE name = 'Petar Petrovski'", null).use { c ->
                c.moveToNext(); listOf(c.getString(0), c.getString(1), c.getString(2)) } }
            // The address and email each land in their own Profile column. The phone was never
            // typed.
            assertEquals(listOf("", "Ilindenska 5", "petar@mail.test"), saved)
            // A legal entity (the picker's first tab): its address and phone on the restaurant, its billing's own fields.
            val company = SelectionDialog(screen.current, 20L, true, null).apply { screen.settle() }
            company.viewDataBinding.run {
                nameInput.setText("Vardar DOO")
                addressInput.setText("Partizanska 9")
                emailInput.setText("vardar@mail.test")
                phoneInput.setText("+389 2 3000 111")
                cityInput.setText("Skopje")
                saveButton.performClick()
            }
            screen.settle()
            // For a legal entity, address and phone are expected both on Restaurant and on its
            // RestaurantBilling row, found by the billing's name. The email is expected only in
            // the billing's contactEmail.
            val billed = io { company.apiService.database.query("SELECT R.address, R.phone, B.name, B.address, B.contactPhone, B.contactEmail FROM Restaurant R JOIN RestaurantBilling B ON B.restaurantId = R.id WHERE B.name = 'Vardar DOO'", null).use { c ->
                c.moveToNext(); (0..5).map { c.getString(it) } } }
            assertEquals(listOf("Partizanska 9", "+389 2 3000 111", "Vardar DOO", "Partizanska 9", "+389 2 3000 111", "vardar@mail.test"), billed)
        } finally {
            screen.leavePos()
        }
    }
}
