/*
 * Callback that opens an RFID card dialog for the program's id once an employee profile arrives,
 * wiring in a handler that later receives the dialog and an entered amount.
 */
package app.employees.ui

import kotlin.jvm.functions.Function1
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.identification.IdentificationUserIdProgram

class EmployeeDialogStarter(
  private val fragment: IdentificationDialogFragment,
  private val userId: Long, private val userIdProgram: IdentificationUserIdProgram,
  private val employeeId: Long
) : Function1<EmployeeProfile, Unit> {

  override fun invoke(employee: EmployeeProfile) {
    // employeeId becomes the handler's verifier id and userId becomes its program id.
    RfidCardDialog(
      fragment.requireActivity(),
      userIdProgram.userIdProgramId, RfidAmountHandler(
        employeeId, userIdProgram, employee.employee, fragment, userId
      )
    )
  }
}
