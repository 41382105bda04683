package app.printing

import app.pos.SavePatternCodeTask
import app.pos.UpdatePrinterUrlJob
import app.pos.ui.FiscalPrinterFragment
import app.pos.ui.ProductionDepartmentItem2
import app.production.EmployeeListFragment
import app.ui.binding.RecyclerItemBinding2
import app.util2.AppUtils

import com.google.android.material.snackbar.Snackbar


import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.services.PosService

/**
 * Kind picks the branch and fixes the types of target, payload and p1; a mismatch throws
 * ClassCastException.
 */
class ActionHandler(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0: only exactly 2.0 launches the work and returns true; null or any other value
            // returns false.
            val value = p1 as Float?
            if (value == 2.0F) {
                val service = target as PosService
                AppUtils.launchIn(service, ReceiptUpdateTask(service, payload as List<mk.ebar.management.data.model.Pos>))
                true
            } else {
                false
            }
        }
        1 -> {
            // Kind 1: the printer URL is saved for this item's department id, off the calling
            // thread.
            val printerUrl = p1 as String
            val fragment = target as FiscalPrinterFragment
            val viewModel = fragment.getViewModel()
            val item = payload as ProductionDepartmentItem2
            val id = item.department.id
            AppUtils.runInBackground(
                "saveProdPrinter") { UpdatePrinterUrlJob(viewModel.repository, id, printerUrl)() }
            Unit
        }
        else -> {
            // Any other kind: stores the pattern code for this employee, then builds a message
            // with the profile name.
            val patternCode = p1 as String
            val fragment = target as EmployeeListFragment
            val viewModel = fragment.getViewModel()
            val profile = payload as EmployeeProfile
            AppUtils.runInBackground(
                "setEmployeePatternCode",
                SavePatternCodeTask(
                    viewModel.employeeRepository, fragment.businessId,
                    profile.employee.employeeId, patternCode, null
                )
            )
            (fragment.binding as RecyclerItemBinding2?)?.recyclerView?.let {
                Snackbar.make(
                    it, fragment.getString(R.string.text_has_saved_successfully,
                        profile.profile.name), -1
                ).show()
            }
            Unit
        }
    }
}
