/*
 * Handles a dialog click in one of two ways chosen by type. Type 0 deletes the identification held
 * in data through the identification fragment's view model. Any other type adds the clicked menu
 * to a point-of-sale item in a named IO launch.
 */
package app.employees.ui

import android.content.DialogInterface
import app.pos.AddPosMenuJob
import app.production.PosItem
import app.ui.ItemEventListener
import app.util2.AppUtils
import mk.ebar.management.data.model.RestaurantMenu
import mk.ebar.management.data.model.identification.IdentificationUserIdProgram

class MenuDialogClickListener(
  private val owner: ItemEventListener<*>,
  private val data: Any,
  private val type: Int
) : DialogInterface.OnClickListener {

  override fun onClick(di: DialogInterface, i: Int) {
    when(type) {
      0 -> {
        owner as IdentificationDialogFragment
        val viewModel = owner.createViewModel()
        AppUtils.launchInViewModelAuto(viewModel, DeleteIdentificationAction(viewModel, data as IdentificationUserIdProgram, null))
      }
      else -> {
        owner as PosItem
        val viewModel = owner.viewModel
        val pos = owner.pos.id
        // Here data must be a list and i is the clicked row index used directly, so i = 2 picks
        // the third RestaurantMenu; type 0 ignores i.
        val menuId = (data as java.util.ArrayList<*>)[i] as RestaurantMenu
        AppUtils.launchOnIoNamed("addMenuToPos") { AddPosMenuJob(pos, menuId.id, viewModel.restaurant)() }
      }
    }
  }
}
