/*
 * Gates an action on an employee's program access. invoke hands the profile to onAllowed when the
 * employee is an owner or their access allows accessType, and otherwise it shows a short toast.
 */
package app.receipt3

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.identification.UserIdProgramAccessType

class ProgramAccessGuard(val context: FragmentActivity,
  val onAllowed: (EmployeeProfile) -> Unit,
  val accessType: UserIdProgramAccessType
) : (EmployeeProfile) -> Unit {

  override fun invoke(profile: EmployeeProfile) {
    // Owners pass no matter what their access settings say, because the access check is
    // short-circuited for them.
    when (profile.employee.role == Role.OWNER || profile.employee.userIdProgramAccess.can(accessType)) {
      true -> onAllowed(profile)
      // message naming the employee and the action that is not allowed
      else -> Toast.makeText(
        context,
        context.getString(
          2132017608,
          profile.profile.shorterName,
          context.getString(accessType.strResAction)
        ),
        Toast.LENGTH_SHORT
      ).show()
    }
  }
}
