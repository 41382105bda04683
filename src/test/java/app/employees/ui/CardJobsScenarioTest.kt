package app.employees.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.ebar.management.App
import mk.ebar.management.Screen
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.identification.UserIdProgramType
import mk.ebar.management.ui.pos.PoSOrdersActivity
import mk.ebar.management.ui.pos.leavePos
import mk.ebar.management.ui.pos.openPos
import mk.ebar.management.ui.pos.session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The cards from the start, at a phone's size: the card bound to Elena, held to the reader of the
 * reopened POS, lists her; her row deactivates the card and signs her in. A card is bound to the customer
 * the cloud holds for the restaurant. In the settings' Employees, a card is bound from a row and from a new employee's
 * form and then opens that form. After a logout, the card held at the sign-in prompt signs its employee in.
 */
@RunWith(RobolectricTestRunner::class)
class CardJobsScenarioTest {

    private val readerSet = listOf(
        "type Email ana@bar.test", "type Password secret1", "tap Log in", "tap Bar Centar",
        "tap Settings", "type view_014c 4321", "enter view_014c",
        "tap Card reader", "tap Address", "type view_01c1 \${standin.rfid}", "tap OK", "back",
    )

    private val atThePos = readerSet + listOf("tap Kasa 1", "type view_014c 4321", "enter view_014c", "tap ID and card")

    private fun run(actions: List<String>) = Screen.launch().let { screen -> actions.map { screen.perform(it); screen.describe() } }

    @Test
    fun theCardsEmployeeIsDeactivatedFromItsRowAndSignedInByIt() {
        val shown = run(atThePos + listOf("card 04A1B2C3", "tap New card", "tap Elena Ristova", "back", "back 2", "tap Kasa 1",
            "card 04A1B2C3", "hold Elena Ristova", "tap Deactivate", "hold Elena Ristova", "tap Activate", "tap Elena Ristova"))
        assertTrue(shown[shown.size - 6], shown[shown.size - 6].contains("#3283263748") && shown[shown.size - 6].contains("Elena Ristova"))
        assertTrue(shown[shown.size - 3], shown[shown.size - 3].contains("Activate"))
        assertTrue(shown.last(), shown.last().contains("Elena R."))
    }

    @Test
    fun employeesCardsAreBoundInTheSettingsAndOpenTheirForms() {
        val shown = run(readerSet + listOf("tap Settings", "type view_014c 4321", "enter view_014c", "tap Employees",
            "card 5E6F7A8B", "tap Card #2", "card 1A2B3C4D", "card 1A2B3C4D", "back",
            "tap Add", "type Name Iva Petrova", "tap Card", "card 0A0B0C0D", "tap Save", "card 0A0B0C0D"))
        // A card no one has changes nothing; the scan dialog (Elena's row, then the new form's Card) takes the held card and
        // closes; held on the list, a bound card opens its employee's form.
        assertEquals(shown[shown.size - 12], shown[shown.size - 11])
        assertTrue(shown[shown.size - 10], shown[shown.size - 10].contains("Hold the card to the reader"))
        assertTrue(shown[shown.size - 9], !shown[shown.size - 9].contains("-- dialog"))
        assertTrue(shown[shown.size - 8], shown[shown.size - 8].contains("\"Elena Ristova\" (Name)"))
        assertTrue(shown[shown.size - 4], shown[shown.size - 4].contains("Hold the card to the reader"))
        assertTrue(shown[shown.size - 3], !shown[shown.size - 3].contains("Hold the card to the reader"))
        assertTrue(shown.last(), shown.last().contains("\"Iva Petrova\" (Name)"))
    }

    @Test
    fun aCardIsBoundToTheRestaurantsCustomer() {
        val shown = run(atThePos + listOf("card 04D4E5F6", "tap New program", "type user_id_program_name Club", "tap Save",
            "tap Membership card", "tap Marko Nikolov"))
        // The picker closes; the card's row under the new program names Marko.
        assertTrue(shown.last(), shown.last().contains("#4142257156") && shown.last().contains("Marko Nikolov") &&
            shown.last().contains("(Club)") && !shown.last().contains("[button] All"))
    }

    @Test
    fun aReceiptPaidFromTheCustomersCreditCardIsChargedToIt() {
        val screen = Screen.launch()
        (atThePos + listOf("card 04D4E5F6", "tap New program", "tap Membership program", "tap Loyalty program",
            "type user_id_program_name Tab", "tap Save", "tap Credit", "tap Marko Nikolov")).forEach { screen.perform(it) }
        val database = App.viewModelFactory.create(IdentificationViewModel::class.java).database
        val card = runBlocking(Dispatchers.IO) {
            database.identificationDao().getIdentificationsByRfid(4142257156L, UserIdProgramType.CREDIT).single().also { database.identificationDao().updateAmount(it.id, 50000) }
        }
        // The card holds 500; a burger (250) at T1 is paid from it on its receipt's page.
        listOf("back", "tap T1", "tap Grill", "tap Burger", "tap Save", "back", "card 04D4E5F6", "tap Marko Nikolov").forEach { screen.perform(it) }
        assertEquals(25000, runBlocking(Dispatchers.IO) { database.identificationDao().getAmountById(card.id) })
    }

    @Test
    fun atThePosPromptTheCardSignsItsEmployeeIn() {
        val screen = openPos()
        try {
            val activity = screen.current as PoSOrdersActivity
            val viewModel = App.viewModelFactory.create(IdentificationViewModel::class.java)
            runBlocking(Dispatchers.IO) {
                CreateEmployeeIdentification(viewModel, 3283263748L, activity, RestaurantEmployee(20, 7, Role.OWNER, "en"), 20L,
                    EmployeeProfile(RestaurantEmployee(20, 3, Role.EMPLOYEE, "en"), Profile(3, "Elena Ristova", null))).invoke(this)
            }
            // A logout leaves the POS (PosPhoneOrderingTest); the POS opened again asks for a sign-in.
            activity.viewModel.session.showLogin(activity, 200)
            screen.settle()
            // The card 04A1B2C3 as the reader reads it.
            activity.viewModel.session.repository.rfidReaders().onScan(byteArrayOf(0x04, 0xA1.toByte(), 0xB2.toByte(), 0xC3.toByte()), null)
            screen.settle()
            assertEquals(3L, activity.viewModel.session.employee.value?.employee?.employeeId)
        } finally {
            screen.leavePos()
        }
    }
}
