/*
 * Dialog listing messages through OrderItemListAdapter and ReceiptListViewModel. Tapping a
 * waiter-call or receipt-call row asks the receipt manager to authenticate an employee. On
 * success, ItemActionLambda with action 0 opens that table's receipts and marks the messages seen.
 * Other message types and label rows do nothing.
 */
package pos.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.BaseBindingDialogFragment
import mk.ebar.management.App
import app.ui.binding.ActionListBaseBinding
import mk.ebar.management.R
import mk.ebar.management.data.model.AppMessageType
import mk.ebar.management.data.model.UniqueItem

class OrderItemsDialogFragment: BaseBindingDialogFragment<ActionListBaseBinding>(R.layout.action_list_base),
    ItemClickCallback
{
    // The viewModels delegate creates the model lazily on first value access. ItemActionLambda
    // later reads this same instance for the database.
    val viewModel = viewModels<ReceiptListViewModel> { App.viewModelFactory }
    // The fragment itself receives the adapter's row clicks.
    val adapter = OrderItemListAdapter( this)
    override fun createViewModel()= viewModel.value

    override fun onItemClick(view: View, item: UniqueItem) {
        val marker = item as ItemMarker
        if(marker is SenderAppMessageItem){
            when (marker.type) {
                AppMessageType.WAITER_CALL, AppMessageType.RECEIPT_CALL -> {
                    viewModel.value.receiptManager.authenticateEmployee(requireActivity(), ItemActionLambda(this, marker, 0))
                }

                else -> {

                }
            }
        }
    }

    override fun release() {

    }

    override fun onStart() {
        super.onStart()
        // Portrait layouts wrap both dimensions, and other layouts fill the width.
        if(resources.getBoolean(R.bool.portrait_mode))
            dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        else dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)

    }
}
