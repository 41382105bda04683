/*
 * Callback that takes a chosen employee profile and asks the fragment to show customer selection
 * for that employee's id, the stored target id and the program.
 */
package app.employees.ui

import kotlin.jvm.functions.Function1
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.identification.UserIdProgram

class EmployeeAssignLambda(
  private val fragment: IdentificationDialogFragment, private val targetId: Long,
  private val userIdProgram: UserIdProgram
) : Function1<EmployeeProfile, Unit> {

  override fun invoke(profile: EmployeeProfile) {
    fragment.showCustomerSelect(profile.employee.employeeId, targetId, userIdProgram, null)
  }
}
