/*
 * Binds an RFID card to an employee as one suspend block that a coroutine runs. It first clears
 * what is stored for the card serial. It then takes the first active employee-type id program, or
 * creates one for the restaurant with a translated name. Next it inserts an identification for the
 * card under that program and links it to the chosen employee. A CREATE log entry then records the
 * device and the employee. CreateEmployeeIdentificationAction launches it after its role check.
 */
package app.employees.ui

import android.content.Context
import app.collections.CollectionUtils3
import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.Translation
import mk.ebar.management.data.model.TranslationType
import mk.ebar.management.data.model.identification.Identification
import mk.ebar.management.data.model.identification.IdentificationAction
import mk.ebar.management.data.model.identification.IdentificationLog
import mk.ebar.management.data.model.identification.IdentificationUser
import mk.ebar.management.data.model.identification.UserIdProgram
import mk.ebar.management.data.model.identification.UserIdProgramType

class CreateEmployeeIdentification(
    private val viewModel: IdentificationViewModel,
    private val rfidSerial: Long,
    private val context: Context,
    private val currentEmployee: RestaurantEmployee,
    private val restaurantId: Long,
    private val employee: EmployeeProfile,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val database = viewModel.database
        // This runs before any insert, so the serial's old rows are cleared before the new binding
        // is added.
        database.identificationDao.clearAllByRfidSerial(rfidSerial)
        val type = UserIdProgramType.EMPLOYEE
        val first = CollectionUtils3.firstOrNull(database.userIdProgramDao.getByTypeAllActive(type))
        // Reuse the active employee program, or create one named after the employees string
        val programId = if (first != null) {
            first.id
        } else {
            val programDao = database.userIdProgramDao
            val translationDao = database.translationDao
            // The id that insert returns for the translation becomes the program's
            // nameTranslationId.
            val nameTranslationId = translationDao.insert(
                Translation.create(context.getString(R.string.o_employees), TranslationType.APP)
            )
            // The id that this insert returns is the value of the if-expression, so programId
            // names the new program.
            programDao.insert(
                UserIdProgram(
                    restaurantId = restaurantId,
                    nameTranslationId = nameTranslationId,
                    type = type,
                    active = true,
                    createdByEmployeeId = currentEmployee.employeeId,
                    updatedByEmployeeId = currentEmployee.employeeId,
                )
            )
        }
        val identificationId = database.identificationDao.insert(
            Identification(userIdProgramId = programId, rfidSerial = rfidSerial)
        )
        // The link and the log use the selected employee. The program records currentEmployee as
        // both its creator and its updater.
        database.identificationUserDao.insert(IdentificationUser(identificationId, employee.employee.employeeId))
        val logDao = database.identificationLogDao
        // The log records the device id that the view model's repository holds.
        val deviceUuid = viewModel.repository.uuidDeviceId
        logDao.insert(
            IdentificationLog(
                identificationId = identificationId,
                deviceUuid = deviceUuid,
                employeeId = employee.employee.employeeId,
                action = IdentificationAction.CREATE,
            )
        )
    }
}
