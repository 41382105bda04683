package loyalty

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.employees.ui.LoyaltyProgramFragment
import app.employees.ui.UserIdProgramViewModel
import app.employees.ui.programSaveCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.identification.UserIdProgram
import mk.ebar.management.data.model.identification.UserIdProgramType

/**
 * The program editor's save, run for the manager who passed the PIN check: stores the program
 * (a new one when program is null) and closes the editor. The save runs in the activity's scope,
 * so closing the dialog does not cancel it.
 */
class SaveDiscountProgram(
    private val viewModel: UserIdProgramViewModel,
    private val name: String,
    private val program: UserIdProgram?,
    private val type: UserIdProgramType,
    private val restaurantId: Long,
    private val discount: Double,
    private val fragment: LoyaltyProgramFragment,
    private val activity: FragmentActivity,
) : (EmployeeProfile) -> Unit {
    override fun invoke(profile: EmployeeProfile) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            programSaveCoroutine(viewModel, name, program, profile, type, restaurantId, discount)
        }
        fragment.dismiss()
    }
}
