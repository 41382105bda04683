/*
 * Dialog click handler that passes its employee and preset role to StaffActions.onRoleChange. It
 * ignores the clicked index and does not dismiss the dialog itself.
 */
package app.production

import android.content.DialogInterface
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Role

class RoleChangeClickListener(listener: StaffActions, val employee: EmployeeProfile, val role: Role) :
    DialogInterface.OnClickListener {
    val listener = listener

    override fun onClick(dialog: DialogInterface, which: Int) {
        listener.onRoleChange(employee, role)
    }
}
