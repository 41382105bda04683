/*
 * On a dialog event, reads the current receipt's order list. An empty list closes the receipt
 * dialog, and action 3 switches a receipt that has orders to take-away.
 */
package pos.ui

import android.content.DialogInterface
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.ReceiptOrderType

class ReceiptOrderTypeListener(private val fragment: PosMenuFragment, private val dialog: ReceiptListDialog, private val action: Int) : (DialogInterface) -> Unit {

    override fun invoke(invoke: DialogInterface) {
        val receipt = fragment.getCurrentReceipt() ?: return
        // Reads only the LiveData's current value; if none has been loaded yet, the listener does
        // nothing.
        val orders: List<Order>? = dialog.createViewModel().pos.getReceiptOrders(receipt.id).getValue()
        if (orders != null) {
            if (orders.size == 0) {
                dialog.dismiss()
                return
            }
            when (action) {
                3 -> {
                    val viewModel = dialog.createViewModel()
                    viewModel.pos.setOrderType(receipt.id, receipt.orderType, ReceiptOrderType.TAKE_AWAY)
                }
            }
        }
    }
}
