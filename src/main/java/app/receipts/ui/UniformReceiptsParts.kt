package app.receipts.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.TableReceipt
import mk.ebar.management.data.model.UniqueItem

/** The placeholder row that offers a new order when the POS has no tables. */
class TableReceiptCreateOrderItem : UniqueItem {
    override val itemIdCode: Long get() = -3L
}

/**
 * The long press on a table, once an employee has signed in: view the customer's receipt (option 0)
 * or accept its items (option 1), the table shown as "floor / group name".
 */
class AcceptItemsAction(
    val anchor: View,
    val receipt: TableReceipt,
    val options: Array<String>,
    val viewModel: TableReceiptsViewModel,
    val fragment: UniformReceiptsFragment,
    val kind: Int
) : (EmployeeProfile) -> Unit {
    override fun invoke(employeeProfile: EmployeeProfile) {
        AlertDialog.Builder(anchor.context)
            .setTitle(anchor.context.getString(mk.ebar.management.R.string.transfer_receipt_to_order_branch_confirm,
                "${receipt.tableFloor} / ${receipt.tableGroup} ${receipt.tableName}"))
            .setItems(options) { _, which -> viewModel.openReceipt(fragment, receipt, employeeProfile.employee, which + 1) }
            .setNegativeButton(mk.ebar.management.R.string.cancel, null)
            .create().show()
    }
}

/** The app instance the table groups' hidden state is kept for: the active POS. */
val app.pos.OrderViewModel.activeAppId: Long get() = activePosId

/** The restaurant of the session's POS (0 before one is chosen). */
fun app.pos.OrderViewModel.currentRestaurantId(): Long = pos.value?.restaurantId ?: 0L

/** The listeners a dialog fragment runs when it is dismissed. */
val app.ui.BaseBindingDialogFragment<*>.listeners get() = dismissListeners
