/*
 * Opens a PosMenuFragment bound to the receipt's first receipt id, or 0 when there is none, with a
 * null key event. When the menu dialog reports back, ShowTableFunction shows the table's receipts
 * dialog again.
 */
package app.receipts.ui

import android.content.DialogInterface
import android.os.Bundle
import mk.ebar.management.data.model.TableReceipt
import pos.ui.PosMenuFragment

class SelectArticleNeutralClickListener(val fragment: UniformReceiptsFragment, val receipt: TableReceipt) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val receiptId = receipt.receiptIds.firstOrNull() ?: 0L
        val dialog = PosMenuFragment().apply {
            arguments = Bundle().apply {
                putLong("receipt_id", receiptId)
                putParcelable("key_event", null)
            }
        }
        dialog.listeners += ShowTableFunction(fragment, receipt)
        dialog.show(fragment.childFragmentManager, "select_article_dialog")
    }
}
