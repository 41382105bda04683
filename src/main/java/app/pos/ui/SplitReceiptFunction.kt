/*
 * Runs as the callback for a signed-in employee. It starts SplitReceiptsAction on a named IO job
 * with the model's repository, receipt and picked rows, then closes the requesting dialog.
 */
package app.pos.ui

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import app.pos.SplitReceiptsAction
import app.util2.AppUtils
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Order

internal class SplitReceiptFunction(
    private val viewModel: ReceiptViewModel,
    private val selectedItems: ArrayList<SplitReceiptItem>,
    private val requester: DialogFragment
) : (EmployeeProfile) -> Unit {
    /** The split dialog's form: the picked (order, quantity) pairs. */
    constructor(viewModel: ReceiptViewModel, picked: List<Pair<Order, Double>>, requester: DialogFragment) :
        this(viewModel, ArrayList(picked.map { SplitReceiptItem(it.first, MutableLiveData(it.second)) }), requester)

    override fun invoke(profile: EmployeeProfile) {
        val posRepo = viewModel.posRepository
        // Read before the launch, so the job keeps this receipt even if the model's receipt is
        // reassigned later. An unset receipt throws here.
        val receipt = viewModel.receipt
        AppUtils.launchOnIoNamed("splitReceipt") { SplitReceiptsAction(posRepo, receipt, selectedItems)() }
        requester.dismiss()
    }
}
