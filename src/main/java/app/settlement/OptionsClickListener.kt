/*
 * Handles a pick from the per-employee options menu. Whichever item is chosen, it launches
 * printEmployee for the stored statistics in the owner's view model, using the clicked view's
 * context.
 */
package app.settlement

import android.content.DialogInterface
import android.view.View

import mk.ebar.management.data.model.ReceiptStatistics

import app.util2.AppUtils

class OptionsClickListener(
    val owner: EmployeeSettlementFragment,
    val view: View,
    val item: ReceiptStatistics,
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        val context = view.context
        val viewModel = owner.viewModel
        val statistics = item
        AppUtils.launchInViewModelAuto(viewModel) { printEmployee(viewModel, context, statistics) }
    }
}
