/*
 * Dialog click handler that deletes the held receipt through the owner's repository, whichever
 * button was pressed.
 */
package app.orders

import android.content.DialogInterface
import mk.ebar.management.data.model.ReceiptOrders

internal class ReceiptActionClickListener(
    private val owner: OrderActions,
    private val receiptOrders: ReceiptOrders
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        owner.posRepository.deleteReceipt(receiptOrders.receipt)
    }
}
