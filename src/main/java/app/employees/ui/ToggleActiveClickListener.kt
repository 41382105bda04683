/*
 * Click handler that flips an identification's state: when active is true it launches a disable
 * action, otherwise an enable action, each on a new view model from the fragment, matching kind 0
 * of ConfirmActionClickListener.
 */
package app.employees.ui

import android.content.DialogInterface
import app.util2.AppUtils
import mk.ebar.management.data.model.identification.IdentificationUserIdProgram

class ToggleActiveClickListener(
  private val fragment: IdentificationDialogFragment,
  private val userIdProgram: IdentificationUserIdProgram
) : DialogInterface.OnClickListener {
  override fun onClick(di: DialogInterface, i: Int) {
    if (userIdProgram.active) {
      val viewModel = fragment.createViewModel()
      AppUtils.launchInViewModelAuto(viewModel, DisableIdentificationAction(viewModel, userIdProgram, null))
    } else {
      val viewModel = fragment.createViewModel()
      AppUtils.launchInViewModelAuto(viewModel, EnableIdentificationAction(viewModel, userIdProgram, null))
    }
  }
}
