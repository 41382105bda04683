/*
 * Fills a service intent with extras that tell TicketPrintingService to print receipt receiptId on
 * printerUrl. The printTimeStamp flag is passed along too.
 */
package app.printing

import android.content.Intent

class PrintReceiptIntentLambda(
    val printerUrl: String,
    val printTimeStamp: Boolean,
    val receiptId: Long
) : Function1<Intent, Unit> {

    override fun invoke(p1: Intent){
        p1.apply {
            // Extras are written onto the given intent, and nothing is returned.
            this.putExtra("action", TicketPrintingService.Action.PRINT_RECEIPT)
            this.putExtra("receiptId", receiptId)
            this.putExtra("printerUrl", printerUrl)
            this.putExtra("printTimeStamp", printTimeStamp)
        }
    }
}
