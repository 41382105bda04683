package app.employees.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.ebar.management.App
import mk.ebar.management.data.insertRestaurant
import pos.ui.signIn
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.identification.EmployeeUser
import mk.ebar.management.data.model.identification.UserIdProgramType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** ID cards: a scanned card is bound to an employee under the employee program, then disabled. */
@RunWith(RobolectricTestRunner::class)
class IdentificationJobTest {

    @Test
    fun aCardBoundToAnEmployeeCanBeDisabled() {
        signIn()
        val viewModel = App.viewModelFactory.create(IdentificationViewModel::class.java)
        runBlocking(Dispatchers.IO) {
            val database = viewModel.database
            database.insertRestaurant(1, 7, 8)
            val manager = RestaurantEmployee(1, 7, Role.MANAGER, "en")
            val waiter = EmployeeProfile(RestaurantEmployee(1, 8, Role.EMPLOYEE, "en"), Profile(8, "Ana", null))

            CreateEmployeeIdentification(viewModel, 4242L, RuntimeEnvironment.getApplication(), manager, 1L, waiter).invoke(this)

            val card = database.identificationDao().getIdentificationsByRfid(4242L).single()
            assertTrue(card.active)
            assertEquals(UserIdProgramType.EMPLOYEE, database.userIdProgramDao().getAll().single { it.id == card.userIdProgramId }.type)
            assertEquals(8L, database.identificationUserDao().getAllIdentifications().single().userId)

            DisableIdentificationAction(viewModel, EmployeeUser(card.id, 8, "Ana", null, "", Role.EMPLOYEE)).invoke(this)
            assertFalse(database.identificationDao().getIdentificationsByRfid(4242L).single().active)
            // A second binding of the same card replaces the first.
            CreateEmployeeIdentification(viewModel, 4242L, RuntimeEnvironment.getApplication(), manager, 1L, waiter).invoke(this)
            assertEquals(1, database.identificationDao().getIdentificationsByRfid(4242L).size)
        }
    }
}
