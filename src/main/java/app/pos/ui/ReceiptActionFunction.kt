package app.pos.ui

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.switchMap
import app.dialogs.ReceiptDialogFragment
import app.orders.OrderPeriod
import app.pos.CreateReceiptTask
import app.receipt3.ReceiptViewModel2
import app.util2.AppUtils
import app.util2.setValueIfChanged
import app.util2.updateValue
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.ui.pos.ProductionOrdersActivity

/**
 * Mode 0 maps production departments through the dashboard summary. 1 dismisses a dialog, 2 sets
 * the order period from an index, and any other value handles a closing receipt dialog.
 */
internal class ReceiptActionFunction(private val target: Any?, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val target = target
        when (mode) {
            0 -> {
                val prodDeps = o as List<*>
                val model = target as DashboardViewModel
                return model.summary.switchMap(ProductionDepartmentsMapper(0, model, prodDeps))
            }
            1 -> {
                o as Unit
                (target as DialogFragment).dismiss()
                return Unit
            }
            2 -> {
                val index = o as Int
                val period = (target as ProductionOrdersActivity).viewModel.period
                // An index outside OrderPeriod.entries, e.g. -1, falls back to TODAY.
                val selected = OrderPeriod.entries.getOrNull(index)
                setValueIfChanged(period, selected ?: OrderPeriod.TODAY)
                return Unit
            }
            else -> {
                o as DialogInterface
                val viewModel: ReceiptViewModel2 = (target as ReceiptDialogFragment).viewModel
                val receiptData = viewModel.receipt
                val receipt: Receipt? = receiptData.value
                val orders = viewModel.orders
                // A new receipt is only created when it has orders
                if (receipt != null && viewModel.isNewReceipt) {
                    val collection = orders.value as Collection<*>?
                    if (collection != null && !collection.isEmpty()) {
                        // The task gets the receipt, not the orders list, so clearing orders
                        // afterwards does not affect it.
                        AppUtils.launchOnIoNamed("createReceipt", CreateReceiptTask(viewModel.posRepo, receipt, null))
                        updateValue(orders, emptyList<Any>())
                    }
                }
                // Both sources are reset whether or not a receipt was created.
                orders.reset(true)
                receiptData.reset(true)
                return Unit
            }
        }
    }
}
