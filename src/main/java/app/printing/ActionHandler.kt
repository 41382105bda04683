/*
 * Turns a single-argument callback into one of two actions, chosen by kind. Kind 0 may start a
 * receipt update on a PosService and returns whether it did. Any other kind saves an employee's
 * pattern code and returns Unit. The untyped target and payload are cast separately for each kind,
 * so a mismatched pairing throws ClassCastException when invoked.
 */
package app.printing

import app.pos.SavePatternCodeTask
import app.production.EmployeeListFragment
import app.util2.AppUtils

import com.google.android.material.snackbar.Snackbar


import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.services.PosService

class ActionHandler(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val value = p1 as Float?
            if (value == 2.0F) {
                val service = target as PosService
                AppUtils.launchIn(service, ReceiptUpdateTask(service, payload as List<mk.ebar.management.data.model.Pos>))
                true
            } else {
                false
            }
        }
        else -> {
            val patternCode = p1 as String
            val fragment = target as EmployeeListFragment
            val viewModel = fragment.createViewModel()
            val profile = payload as EmployeeProfile
            AppUtils.runInBackground(
                "setEmployeePatternCode",
                SavePatternCodeTask(
                    viewModel.restaurant, fragment.restaurantId,
                    profile.employee.employeeId, patternCode, null
                )
            )
            // When the fragment has no view, the save is still started but no confirmation is
            // shown.
            fragment.view?.let {
                Snackbar.make(
                    it, fragment.getString(R.string.text_has_saved_successfully,
                        profile.profile.name), Snackbar.LENGTH_SHORT
                ).show()
            }
            Unit
        }
    }
}
