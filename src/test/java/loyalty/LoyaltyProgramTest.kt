package loyalty

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.employees.ui.IdentificationDialogFragment
import app.receipt3.io
import app.receipt3.signedInFactory
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.identification.IdentificationAction
import mk.ebar.management.data.model.identification.UserIdProgram
import mk.ebar.management.data.model.identification.UserIdProgramType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Loyalty: the ID-card dialog's create, run for the employee who passed the CREATE check, makes the scanned card a card of the picked program, logged as theirs. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyProgramTest {
    @Test
    fun aScannedCardBecomesACardOfThePickedProgram() {
        val pos = signedInFactory().create(app.receipt3.BaseViewModel::class.java).orderViewModel
        val db = pos.database
        val program = UserIdProgram(restaurantId = 20, name = 0, type = UserIdProgramType.LOYALTY, enabled = true)
        io { db.userIdProgramDao().insert(program) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = IdentificationDialogFragment().apply { arguments = Bundle().apply { putLong("rfid_serial", 4242L) } }
        dialog.show(activity.supportFragmentManager, "identification")
        ShadowLooper.idleMainLooper()

        val waiter = EmployeeProfile(RestaurantEmployee(20, 8, Role.EMPLOYEE, "en"), Profile(8, "Elena", null))
        CreateUserIdAction(dialog, activity, 20, program.id)(waiter)
        var cards = emptyList<mk.ebar.management.data.model.identification.Identification>()
        for (i in 0 until 100) { cards = io { db.identificationDao().getIdentificationsByRfid(4242L) }; if (cards.isNotEmpty()) break; Thread.sleep(20) }

        assertEquals(program.id, cards.single().userIdProgramId)
        val log = io { db.openHelper.readableDatabase.query("SELECT userId, action FROM IdentificationLog WHERE identificationId = ${cards.single().id}").use { it.moveToFirst(); it.getLong(0) to it.getInt(1) } }
        assertEquals(8L to IdentificationAction.CREATE.ordinal, log)
    }
}
