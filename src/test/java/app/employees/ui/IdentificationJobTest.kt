/*
 * Tests card binding on a Robolectric runtime. The first test calls CreateEmployeeIdentification
 * and DisableIdentificationAction directly, running them inside runBlocking on the IO dispatcher
 * against the view model's database, and checks the stored card, its program type and its user
 * link. The other two tests open IdentificationDialogFragment for a serial, drive a picker's item
 * click, then poll the database through boundUser until the binding shows up. Each test calls
 * signIn before any view model or dialog is created, and seeds its own restaurant rows before the
 * binding runs.
 */
package app.employees.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.pos.ui.CustomerPickerDialog2
import app.pos.ui.EmployeePickerDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.ebar.management.App
import mk.ebar.management.data.insertRestaurant
import pos.ui.signIn
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.IndividualCustomer
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.identification.EmployeeUser
import mk.ebar.management.data.model.identification.UserIdProgram
import mk.ebar.management.data.model.identification.UserIdProgramType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * ID cards: a scanned card is bound to an employee under the employee program, then disabled; the ID dialog's
 * action binds the card to the employee picked (who then signs in by it), and its loyalty row to a picked customer.
 */
@RunWith(RobolectricTestRunner::class)
class IdentificationJobTest {

    @Test
    fun aCardBoundToAnEmployeeCanBeDisabled() {
        // The sign-in comes before App.viewModelFactory builds the view model, the same order the
        // other tests keep.
        signIn()
        val viewModel = App.viewModelFactory.create(IdentificationViewModel::class.java)
        runBlocking(Dispatchers.IO) {
            val database = viewModel.database
            // The ids 7 and 8 passed here match the manager's and the waiter's employee ids built
            // on the next two lines.
            database.insertRestaurant(1, 7, 8)
            val manager = RestaurantEmployee(1, 7, Role.MANAGER, "en")
            val waiter = EmployeeProfile(RestaurantEmployee(1, 8, Role.EMPLOYEE, "en"), Profile(8, "Ana", null))

            // The job is given the runBlocking scope, and the checks right after it expect its
            // rows to be stored already.
            CreateEmployeeIdentification(viewModel, 4242L, RuntimeEnvironment.getApplication(), manager, 1L, waiter).invoke(this)

            // single() fails the test if the serial has no card or has more than one.
            val card = database.identificationDao().getIdentificationsByRfid(4242L).single()
            assertTrue(card.active)
            // The card's program is found by its userIdProgramId among all programs, and its type
            // must be EMPLOYEE.
            assertEquals(UserIdProgramType.EMPLOYEE, database.userIdProgramDao().getAll().single { it.id == card.userIdProgramId }.type)
            // The one identification-user link carries the waiter's user id, 8.
            assertEquals(8L, database.identificationUserDao().getAllIdentifications().single().userId)

            // The EmployeeUser carries card.id, which is how the disable action reaches this card;
            // its other fields describe the waiter.
            DisableIdentificationAction(viewModel, EmployeeUser(card.id, 8, "Ana", null, "", Role.EMPLOYEE)).invoke(this)
            assertFalse(database.identificationDao().getIdentificationsByRfid(4242L).single().active)
            // A second binding of the same card replaces the first.
            CreateEmployeeIdentification(viewModel, 4242L, RuntimeEnvironment.getApplication(), manager, 1L, waiter).invoke(this)
            // Counting the rows, rather than calling single(), lets a duplicate row fail as a
            // plain mismatch of the count.
            assertEquals(1, database.identificationDao().getIdentificationsByRfid(4242L).size)
        }
    }

    /**
     * Signs in, builds a bare FragmentActivity, and shows the dialog with the serial under
     * "rfid_serial". It idles the main looper so the dialog is created before the caller uses it.
     */
    private fun identificationDialog(serial: Long): Pair<FragmentActivity, IdentificationDialogFragment> {
        signIn()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = IdentificationDialogFragment().apply { arguments = Bundle().apply { putLong("rfid_serial", serial) } }
        dialog.show(activity.supportFragmentManager, "identification")
        ShadowLooper.idleMainLooper()
        return activity to dialog
    }

    /** The user (employee or customer) the card of this serial is bound to, once it is stored. */
    private fun boundUser(database: mk.ebar.management.data.AppDatabase, serial: Long): Long? {
        // Tries up to 100 times, idling the main looper and then querying on IO; each miss sleeps
        // 20 ms, so the wait ends with null after roughly two seconds. The first match returns its
        // userId straight out of the function.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            runBlocking(Dispatchers.IO) {
                // singleOrNull gives null when there is no card or more than one, which keeps the
                // loop polling. The link is picked by the card's id among all identification
                // links.
                database.identificationDao().getIdentificationsByRfid(serial).singleOrNull()?.let { card -> database.identificationUserDao().getAllIdentifications().singleOrNull { it.identificationId == card.id } }
            }?.let { return it.userId }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun theDialogsActionBindsTheCardToThePickedEmployee() {
        // The serial 4343 is used only by this test, so the lookups below see no other card.
        val (activity, dialog) = identificationDialog(4343L)
        // The dialog's own view model supplies the database that is seeded here and read back
        // later.
        val database = dialog.createViewModel().database
        runBlocking(Dispatchers.IO) { database.insertRestaurant(1, 7, 8) }
        val manager = EmployeeProfile(RestaurantEmployee(1, 7, Role.MANAGER, "en"), Profile(7, "Ana", null))
        // The ids 7 and 8 here match the insertRestaurant(1, 7, 8) call above.
        val elena = EmployeeProfile(RestaurantEmployee(1, 8, Role.EMPLOYEE, "en"), Profile(8, "Elena", null))

        // The action button's job, for the manager who passed the CREATE check: pick Elena.
        EmployeeSyncLambda(dialog, activity, 1L, 4343L)(manager)
        (ShadowDialog.getLatestDialog() as EmployeePickerDialog).onItemClick(View(activity), elena)

        // The binding is waited for by polling, not assumed done when onItemClick returns.
        assertEquals(8L, boundUser(database, 4343L))
    }

    @Test
    fun aLoyaltyCardIsBoundToThePickedCustomer() {
        val (_, dialog) = identificationDialog(4444L)
        val database = dialog.createViewModel().database
        val program = UserIdProgram(restaurantId = 1, name = 0, type = UserIdProgramType.LOYALTY, enabled = true)
        // The customer id 55 seeded here is the id given to Marko at the picker below.
        runBlocking(Dispatchers.IO) { database.insertRestaurant(1, 7, 55); database.userIdProgramDao().insert(program) }

        dialog.showCustomerSelect(7L, 4444L, program, null)
        // Idling commits the child fragment, so findFragmentByTag finds the picker.
        ShadowLooper.idleMainLooper()
        val picker = dialog.childFragmentManager.findFragmentByTag("select-customer-dialog") as CustomerPickerDialog2
        picker.onItemClick(View(dialog.requireContext()), IndividualCustomer("Marko", "marko@bar.test", null, null).apply { id = 55L })

        assertEquals(55L, boundUser(database, 4444L))
        // The card's program must be the loyalty program inserted above.
        assertEquals(program.id, runBlocking(Dispatchers.IO) { database.identificationDao().getIdentificationsByRfid(4444L) }.single().userIdProgramId)
    }
}
