/*
 * On a dialog click, resets the department's terminal in a background IO job. It passes the
 * department's id and printerUrl as read at the moment of the click.
 */
package app.production

import android.content.DialogInterface
import app.util2.AppUtils

class ResetTerminalListener(val department: ProductionDepartmentItem) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val viewModel = department.viewModel
        val id = department.productionDepartment.id
        val url = department.productionDepartment.printerUrl
        val repository = viewModel.restaurantRepository
        AppUtils.launchOnIoNamed("resetProductionDepartmentTerminal") {
            repository.resetProductionDepartmentTerminal(id, url)
        }
    }
}
