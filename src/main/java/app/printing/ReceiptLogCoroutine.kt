/*
 * Logs the receipt's id, number and total, then hands printing to the service and returns its
 * result.
 */
package app.printing

import android.util.Log
import mk.ebar.management.data.model.Receipt

class ReceiptLogCoroutine(
    private val receipt: Receipt,
    private val service: TicketPrintingService) {
    suspend operator fun invoke(): Any? {
        Log.d("TicketPrintingService", "Print receipt worker: ${receipt.id} ${receipt.receiptNum} ${receipt.totalPrice}")
        return service.printReceiptWorker(receipt)
    }
}
