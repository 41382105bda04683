/*
 * Wraps two callbacks, and the constructor used picks which one runs. Built with an activity and a
 * Receipt, it takes a list of orders and joins them with the view model's held order lines. It
 * then authenticates an employee and hands the result to ReceiptSaveAndPrintFunction with that
 * combined list. Built with a UniformReceiptsFragment and a TableReceipt, it takes a
 * DialogInterface and opens TableReceiptsDialog for the table and the current receipt.
 */
package pos.ui

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.collections.CollectionUtils3
import app.pos.ReceiptManager
import app.receipts.ui.TableReceiptsViewModel
import app.receipts.ui.UniformReceiptsFragment
import mk.ebar.management.data.model.OrderProviderType
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.TableReceipt
import mk.ebar.management.data.model.UniqueItem

internal class OrderListOrConfirm : Function1<Any?, Any> {
    /**
     * Set to 0 by the Receipt constructor and to 1 by the TableReceipt one; the casts of context
     * and item in invoke depend on it matching.
     */
    private val kind: Int
    private val owner: BaseReceiptFilterBinding
    private val context: Any
    private val item: UniqueItem

    constructor(
        owner: BaseReceiptFilterBinding,
        context: FragmentActivity,
        item: Receipt
    ) {
        this.kind = 0
        this.owner = owner
        this.context = context
        this.item = item
    }

    constructor(
        context: UniformReceiptsFragment,
        item: TableReceipt,
        owner: BaseReceiptFilterBinding
    ) {
        this.kind = 1
        this.owner = owner
        this.context = context
        this.item = item
    }

    override fun invoke(value: Any?): Any {
        val owner = this.owner
        val item = this.item
        val context = this.context
        return when (this.kind) {
            0 -> {
                val currentOrders = value as List<*>
                val collection = currentOrders as Collection<*>

                // A null orderLines value counts as empty, so then only the incoming orders are
                // combined.
                val heldOrders: List<*> = owner.createViewModel().orderLines.value ?: emptyList<Any?>()
                // The save-and-print step receives this combined list, not the incoming one.
                val allOrders = CollectionUtils3.plus(heldOrders, collection)

                val viewModel = owner.createViewModel()
                val activity = context as FragmentActivity
                val saveAndPrint = ReceiptSaveAndPrintFunction(item as Receipt, owner, activity, allOrders)
                // Saving and printing happens inside the callback, so it runs only when
                // authenticateEmployee calls it, and it receives that call's argument.
                ReceiptManager.authenticateEmployee(viewModel.orderViewModel, activity) { saveAndPrint(it) }
                Unit
            }
            else -> {
                val di = value as DialogInterface

                val providerTypes: List<OrderProviderType> = TableReceiptsViewModel.PROVIDER_TYPES;
                val openDialogs: List<*> = TableReceiptsDialog.openDialogs
                val fragment = context as UniformReceiptsFragment
                // The child fragment manager attaches the dialog to this fragment rather than to
                // the activity.
                val childFragmentManager: FragmentManager = fragment.childFragmentManager

                val tableReceipt = item as TableReceipt
                val tableId = tableReceipt.tableId
                // With no current receipt, a null id is passed to the dialog.
                val receipt: Receipt? = owner.getCurrentReceipt()
                TableReceiptsDialog.Factory.showWithDefaults(
                    childFragmentManager,
                    tableId,
                    receipt?.id,
                    0,
                    fragment,
                    8
                )
                Unit
            }
        }
    }
}
