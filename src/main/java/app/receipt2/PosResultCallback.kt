package app.receipt2

import app.printing.TicketPrintingService
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.ReceiptData

/** With the receipt's POS loaded, sends the receipt to that POS's printer. */
class PosResultCallback(val kind: Int, val fragment: ReceiptListFragment, val receiptData: ReceiptData) : (Pos) -> Unit {
    override fun invoke(pos: Pos) {
        val context = fragment.context ?: return
        TicketPrintingService.sendPrintIntent(context) {
            it.putExtra("action", TicketPrintingService.Action.PRINT_RECEIPT)
            it.putExtra("receiptId", receiptData.id)
            it.putExtra("printerUrl", pos.printerUrl)
        }
    }
}
