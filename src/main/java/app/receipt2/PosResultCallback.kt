package app.receipt2

import app.receipt.PrinterChooserDialogAction
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.ReceiptData

/** With the receipt's POS loaded, the printer chooser of that POS opens for the receipt. */
class PosResultCallback(val kind: Int, val fragment: ReceiptListFragment, val receiptData: ReceiptData) : (Pos) -> Unit {
    override fun invoke(pos: Pos) {
        PrinterChooserDialogAction(fragment, fragment.provideViewModel(), receiptData.id, null).invoke(pos)
    }
}
