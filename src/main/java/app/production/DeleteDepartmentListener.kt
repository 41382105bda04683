/*
 * On a dialog click, deletes the wrapped production department through its view model's
 * repository, in a background IO job labelled for that delete.
 */
package app.production

import android.content.DialogInterface
import app.util2.AppUtils

class DeleteDepartmentListener(val department: ProductionDepartmentItem) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val repository = department.viewModel.restaurantRepository
        val productionDepartment = department.productionDepartment
        AppUtils.launchOnIoNamed("deleteProductionDepartment") {
            repository
                    .deleteProductionDepartment(productionDepartment)
        }
    }
}
