/*
 * Applies the current user's role, delivered asynchronously to the employee dialog, to its role
 * button: it stores the role, works out the assignable roles, then fills and enables the button or
 * disables it. Other case indexes return Unit.
 */
package app.pos.ui

import app.ui.binding.EmployeeFormBindingBase
import mk.ebar.management.data.model.Role

/** Function object whose behaviour is chosen by [caseIndex]. */
internal class RoleSpinnerLambda(
    private val caseIndex: Int,
    private val fragment: Any,
    private val binding: Any,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
        // A null role is treated as NONE, which grants no assignable roles.
        val ownRole = p1 as Role? ?: Role.NONE
        val self = fragment as EmployeeDialogFragment
        val form = binding as EmployeeFormBindingBase
        when {
            // The result may arrive after the fragment detaches, so nothing is touched then.
            !self.isAdded -> return Unit
            else -> {
                val vm = self.createViewModel()
                vm.selectedRole.setValue(ownRole)
                // Roles that the current user may hand out
                vm.roles = when (ownRole) {
                    Role.NONE -> emptyList()
                    Role.EMPLOYEE -> emptyList()
                    Role.SHIFT_MANAGER -> listOf(Role.EMPLOYEE)
                    Role.MANAGER -> listOf(Role.EMPLOYEE, Role.SHIFT_MANAGER)
                    Role.OWNER -> listOf(Role.NONE, Role.EMPLOYEE, Role.SHIFT_MANAGER, Role.MANAGER, Role.OWNER)
                }
                // An empty list, from NONE or EMPLOYEE, disables the button.
                if (vm.roles.isEmpty()) {
                    form.roleButton.isEnabled = false
                } else {
                    form.roleButton.isEnabled = true
                    val labels = vm.roles.map { self.getString(it.nameResId) }
                    val currentIndex = vm.roles.indexOf(vm.roleLiveData.value ?: Role.EMPLOYEE)
                    // A role missing from the list makes indexOf return -1, so option 0 is shown;
                    // a shift manager editing a manager sees EMPLOYEE.
                    form.roleButton.setOptions(currentIndex.takeIf { it >= 0 } ?: 0, labels)
                }
            }
        }
    
            }
            // The other kind was a Ktor pipeline helper that the project never creates.
            else -> Unit
        }
    }
}
