/*
 * Dialog button listener that deletes its receipt through the view model's receipt manager,
 * whichever button was pressed.
 */
package app.receipt

import android.content.DialogInterface
import mk.ebar.management.data.model.Receipt

class ReceiptDeleteClickListener internal constructor(
    private val presenter: ReceiptViewModel,
    private val receipt: Receipt
) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        presenter.receiptManager.deleteReceipt(receipt)
    }

}
