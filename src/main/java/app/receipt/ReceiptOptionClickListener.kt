/*
 * Dialog button handler that, for any button, asks the presenter to show the merge-receipts dialog
 * for this fragment, its split items and the receipt.
 */
package app.receipt

import android.content.DialogInterface
import app.pos.ui.SplitReceiptItem
import mk.ebar.management.data.model.Receipt

class ReceiptOptionClickListener(
  private val presenter: ReceiptViewModel,
  private val fragment: ReceiptDetailFragment,
  private val receipt: Receipt,
  private val items: List<SplitReceiptItem>
): DialogInterface.OnClickListener {

  override fun onClick(di: DialogInterface, which: Int) {
    presenter.showMergeReceiptsDialog(fragment, items, receipt)
  }

}
