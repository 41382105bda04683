package app.receipt3

import android.content.DialogInterface
import mk.ebar.management.data.model.ReceiptOrderType

/** Switches the receipt to the customer's default order type ([orderType]), logging [previous]. */
class ChangeOrderTypeClickListener(
    private val owner: BaseViewModel,
    private val receiptId: Long,
    private val previous: ReceiptOrderType,
    private val orderType: ReceiptOrderType,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = owner.orderViewModel.setOrderType(receiptId, previous, orderType)
}
