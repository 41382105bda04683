/*
 * Dialog button handler that deletes the given receipt through the order view model, whichever
 * button was pressed.
 */
package app.receipt

import android.content.DialogInterface
import mk.ebar.management.data.model.Receipt

class ReceiptDeleteClickListener2(
  private val presenter: ReceiptViewModel,
  private val receipt: Receipt
) : DialogInterface.OnClickListener {

  override fun onClick(di: DialogInterface, which: Int) {
    presenter.orderViewModel.deleteReceipt(receipt)
  }

}
