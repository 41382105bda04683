/*
 * Runs one of three actions when a dialog button is pressed, chosen by kind, and casts target and
 * secondary to the types that branch expects. Kind 0 turns an employee identification on or off
 * through the fragment's view model. Kind 1 deletes a receiving record in a named IO launch. Any
 * other kind assigns a production department to a point-of-sale category. Callers must pass the
 * types that match kind, because a mismatch throws ClassCastException on click.
 */
package app.employees.ui

import android.content.DialogInterface
import app.pos.RecordDelete
import app.pos.SetCategoryDepartmentJob
import app.production.ProductionCategoryDepartment
import app.inventory.receiving.ReceivingItem
import app.inventory.receiving.ReceivingStockListViewModel
import app.util2.AppUtils
import mk.ebar.management.data.model.ProductionDepartment
import mk.ebar.management.data.model.identification.EmployeeUser

class ConfirmActionClickListener(  private val kind: Int,  private val target: Any,
  private val secondary: Any
) : DialogInterface.OnClickListener {

  override fun onClick(di: DialogInterface, i: Int) {
    when(kind) {
      0 -> {
        val userIdProgram = target as EmployeeUser
        secondary as IdentificationDialogFragment
        // The active flag picks the direction: true launches a disable action and false an enable
        // action, each on a newly created view model.
        if (userIdProgram.active) {
          val viewModel = secondary.createViewModel()
          AppUtils.launchInViewModelAuto(viewModel, DisableIdentificationAction(viewModel, userIdProgram, null))
        } else {
          val viewModel = secondary.createViewModel()
          AppUtils.launchInViewModelAuto(viewModel, EnableIdentificationAction(viewModel, userIdProgram, null))
        }
      }
      1 -> {
        val adapter = target as ReceivingStockListViewModel
        val productionCategoryDepartment = secondary as ReceivingItem
        // The id comes from the receiving nested inside the item's receiving, and the delete runs
        // off the main thread with no result reported here.
        AppUtils.launchOnIoNamed("deleteReceivingStock") { RecordDelete(adapter.restaurant, productionCategoryDepartment.receiving.receiving.id).invoke() }
      }
      else -> {
        val item = target as ProductionCategoryDepartment
        // The POS and category ids are read on the click thread before the IO launch, then passed
        // to the job with secondary's department id.
        val posId = item.pos.id
        val categoryId = item.category.id
        secondary as ProductionDepartment
        AppUtils.launchOnIoNamed("setPosCategoryProductionDepartment",
          { SetCategoryDepartmentJob(item.restaurantRepository, posId, categoryId, secondary.id)() })
      }
    }
  }
}
