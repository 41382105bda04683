/*
 * Extends ReceiptViewModel with the state behind the refund dialog. This covers the acting
 * employee, a formatted running total of the chosen quantities, and a flag that is true while
 * every row is set to its full order quantity. confirmRefund gathers the positive quantities and
 * picks one of three confirmations: FullRefundAction for a full refund when partial refunds are
 * allowed, CancelReceiptAction for a full refund otherwise, or OtherwiseAction for the chosen
 * orders. Every confirmation goes through showConfirmDialog, which runs the action only when yes
 * is tapped.
 */
package app.receipt2

import android.app.AlertDialog
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.MediatorLiveData
import app.orders.PriceTextFormatter
import app.pos.ui.ClickAction
import app.pos.ui.ReceiptViewModel
import app.pos.ui.SplitReceiptItem
import app.pos.ReceiptManager
import app.pos.RestaurantSyncController
import app.util2.toIntIfWholeChecked
import mk.ebar.management.R
import mk.ebar.management.data.model.Order

class ReceiptRefundViewModel(
    posRepository: ReceiptManager,
    repo: RestaurantSyncController
) : ReceiptViewModel(posRepository, repo) {

    /**
     * Stays 0 until ManageReceiptDialog stores the id from its arguments; CancelReceiptAction
     * reads it when it runs.
     */
    var employeeId: Long = 0L

    val isProcessing = MutableLiveData(false)

    /**
     * Rebuilt whenever items changes. For example, rows priced 2.5 and 4.0 per item with chosen
     * quantities 2 and 1 sum to 2.5*2 + 4.0*1 = 9.0 before formatting.
     */
    val summary = items.switchMap { refundTotal(it) }.map { PriceTextFormatter.moneyFormatter.format(it.toIntIfWholeChecked()) }

    // The names the refund dialog's binding reads.
    val statusText get() = summary
    val orderItems get() = items
    val orderItemsModel get() = selection

    /** The value of the chosen quantities, updated as each row's quantity changes. */
    private fun refundTotal(list: List<SplitReceiptItem>): LiveData<Double> = MediatorLiveData<Double>().apply {
        // Any row's change recomputes the whole sum. A null quantity or null price counts as 0,
        // and an order quantity of 0 or less adds nothing without calling calcPricePerItem.
        val update = { _: Any? ->
            value = list.sumOf { item ->
                val quantity = item.quantity.value ?: 0.0
                if (item.order.quantity > 0.0) (item.order.calcPricePerItem() ?: 0.0) * quantity else 0.0
            }
        }
        // With no rows no source ever fires, so 0.0 is set directly rather than leaving the total
        // unset.
        if (list.isEmpty()) value = 0.0
        list.forEach { addSource(it.quantity, update) }
    }

    /**
     * DispatchFunction(0) returns a MediatorLiveData of Any?, and the cast lets switchMap accept
     * it. Its value is true only while the list is non-empty and every row's quantity equals its
     * order's quantity.
     */
    @Suppress("UNCHECKED_CAST")
    val itemList = items.switchMap(
        DispatchFunction(0) as (List<SplitReceiptItem>) -> LiveData<Any?>
    )

    fun confirmRefund(
        fragment: DialogFragment,
        items: List<SplitReceiptItem>,
        allowPartial: Boolean
    ) {
        // Rows with a null quantity, or one not above 0 (NaN included), are left out.
        val selectedOrders: List<Pair<Order, Double>> =

            items.mapNotNull { item ->
                val qty = item.quantity.value ?: return@mapNotNull null
                if (!(qty > 0.0)) return@mapNotNull null

                item.order to qty
            }

        val totalRefundQty: Double =
            selectedOrders.fold(0.0) { acc, pair -> acc + pair.second }

        // Every kept quantity is positive, so the sum is exactly 0 only when nothing was selected.
        if (totalRefundQty == 0.0) {
            Toast.makeText(
                fragment.requireContext(),
                R.string.no_items_selected_for_refund,
                Toast.LENGTH_LONG
            ).show()
            return
        }

        /**
         * Compute original total quantity
         * (sum of all item.order.quantity in the list)
         */
        val originalTotalQty: Double =
            items.fold(0.0) { acc, item ->
                acc + item.order.quantity
            }

        // 3. Validation
        val isFullRefund =
            totalRefundQty == originalTotalQty

        // Full means the chosen total equals the sum of all order quantities, e.g. orders of 2 and
        // 3 with 2 and 3 chosen give 5 == 5. Anything else confirms OtherwiseAction with only the
        // selected orders.
        when {
            isFullRefund && allowPartial ->
                showConfirmDialog(
                    fragment.context,
                    R.string.confirm_receipt_action,
                    FullRefundAction(this, 0)
                )

            isFullRefund ->
                showConfirmDialog(
                    fragment.context,
                    R.string.confirm_receipt_action,
                    CancelReceiptAction(this)
                )

            else -> showConfirmDialog(
                fragment.context,
                R.string.text_0108,
                OtherwiseAction(
                    this,
                    selectedOrders,
                    allowPartial
                )
            )
        }

        // The refund dialog closes at once; the confirmation was already built from its context,
        // and the chosen action runs later only if yes is tapped.
        fragment.dismiss()
    }

    companion object {
        /**
         * A null context, as from a detached fragment, shows nothing and drops the action.
         */
        fun showConfirmDialog(
            ctx: Context?,
            titleRes: Int,
            onConfirm: () -> Unit
        ) {
            // 1. Guard: context must exist
            val ctx = ctx ?: return

            // Only the positive button carries onConfirm, wrapped in ClickAction; the neutral
            // button has no listener, so it just closes the dialog.
            AlertDialog.Builder(ctx)
                .setTitle(titleRes)
                // 2. Message (from resources)
                .setMessage(R.string.confirm_delete_dialog_message)
                // 3. Positive button → YES
                .setPositiveButton(
                    R.string.yes_user_interface_action,
                    ClickAction(onConfirm, 1)
                )
                // 4. Neutral button → NO
                .setNeutralButton(R.string.no_user_interface_action, null)
                // 5. Build dialog
                .create()
                // 6. Show dialog
                .show()
        }
    }
}
