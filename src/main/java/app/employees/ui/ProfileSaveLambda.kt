/*
 * Takes the signed-in employee's profile and saves the program in a background task tied to the
 * view model. On success the dialog fragment is passed to ReceiptActionFunction with index 1. On
 * failure, ActionLambda2 with index 0 records the error and shows a toast on the activity.
 */
package app.employees.ui

import app.util2.asyncInViewModel
import app.pos.ui.ReceiptActionFunction
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.identification.UserIdProgram
import mk.ebar.management.data.model.identification.UserIdProgramType

class ProfileSaveLambda(
    val viewModel: UserIdProgramViewModel,
    val name: String,
    val program: UserIdProgram?,
    val type: UserIdProgramType,
    val employeeId: Long,
    val discount: Double,
    val fragmentManager: androidx.fragment.app.DialogFragment,
    val context: androidx.fragment.app.FragmentActivity,
) : Function1<Any?, Unit> {
    override fun invoke(profile: Any?) {
        // A null profile makes this cast throw, so a profile is required.
        val employeeProfile = profile as EmployeeProfile
        val task = asyncInViewModel(viewModel) {
            programSaveCoroutine(viewModel, name, program, employeeProfile, type, employeeId, discount)
        }
        task.onSuccess = { ReceiptActionFunction(fragmentManager, 1)(it) }
        task.onError = { ActionLambda2(context, 0)(it) }
        task.start()
    }
}
