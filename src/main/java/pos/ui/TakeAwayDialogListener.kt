package pos.ui

import android.content.DialogInterface
import mk.ebar.management.data.model.ReceiptOrderType

class TakeAwayDialogListener(
        private val dialog: PosMenuFragment,
        private val flag: Int,
        private val fragment: TableReceiptsDialog) : Function1<DialogInterface, Unit> {
    override fun invoke(p1: DialogInterface) {

        // Nothing happens when the menu closes without a current receipt.
        val receipt = dialog
                .getCurrentReceipt()
                ?:return

            // The take-away switch applies only to flag 3 while keepOpen holds. Otherwise dismiss() is
            // called on the receipts dialog.
            if(dialog.createViewModel().keepOpen){
                if(flag == 3) {
                    fragment.createViewModel().orderViewModel.setOrderType(receipt.id, receipt.orderType, ReceiptOrderType.TAKE_AWAY)
                }
            }  else {
                fragment.dismiss()
            }



    }
}
