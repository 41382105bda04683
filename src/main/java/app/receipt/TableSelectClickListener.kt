/*
 * When a table is picked in a dialog, points the parent TableReceiptsDialog at tableId and
 * requests authentication for the role. MergeReceiptAction then merges the chosen orders into
 * tableId and dismisses the dialog.
 */
package app.receipt

import android.content.DialogInterface
import mk.ebar.management.R
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.ReceiptOrder
import pos.ui.TableReceiptsDialog

class TableSelectClickListener(
    private val fragment: ReceiptDetailFragment,
    private val tableId: Long,
    private val presenter: ReceiptViewModel,
    private val role: Role,
    private val orders: List<ReceiptOrder>
): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        (fragment.parentFragment as? TableReceiptsDialog)?.apply {
            receiptId = tableId
        }
        presenter.orderViewModel.apply {
            // If the fragment has no activity, authentication is skipped, but receiptId above has
            // already been set.
            authenticate(
                fragment.activity ?: return,
                R.string.posReceiptMergeRequestMessage,
                role,
                MergeReceiptAction(presenter, tableId, orders, dialog)
            )
        }

    }
}
