package loyalty

import android.content.Context
import app.employees.ui.IdentificationDialogFragment
import app.util2.launchOnIoNamed
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.identification.Identification
import mk.ebar.management.data.model.identification.IdentificationAction
import mk.ebar.management.data.model.identification.IdentificationLog

/**
 * The ID-card dialog's create for the picked program, run for the employee who passed the CREATE check: the scanned card
 * (the identification view model's selected serial) becomes a card of the picked program, logged
 * as created by that employee on this device. context and restaurantId are the binding's; the
 * program already exists, so neither is needed to make one.
 */
class CreateUserIdAction(
    private val fragment: IdentificationDialogFragment,
    private val context: Context,
    private val restaurantId: Long,
    private val programId: Long,
) : (EmployeeProfile) -> Unit {
    override fun invoke(profile: EmployeeProfile) {
        val viewModel = fragment.createViewModel()
        val serial = viewModel.selectedId.value ?: 0L
        val database = viewModel.database
        val deviceUuid = viewModel.repository.uuidDeviceId
        launchOnIoNamed("create-user-id") {
            val identificationId = database.identificationDao.insert(Identification(userIdProgramId = programId, rfid = serial))
            database.identificationLogDao.insert(
                IdentificationLog(identificationId, deviceUuid, profile.employee.employeeId, IdentificationAction.CREATE)
            )
        }
    }
}
