/*
 * Prints a receipt as a ticket on the named printer and tracks progress through `statusStore`. The
 * receipt's graph is loaded first. The status then moves from the receipt's current fiscal status
 * to PRINTING, one ticket is printed, and a second identical copy is printed when the restaurant
 * config asks for it. On success `run` returns the result of the PRINTING-to-PRINTED update. On
 * any exception it logs, moves PRINTING back to TO_BE_PRINTED, waits 10 seconds and returns Unit.
 */
package app.printing

import android.util.Log
import app.printer.TicketPrinter
import kotlinx.coroutines.delay
import mk.ebar.management.data.model.PrintStatus
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.printInvoiceReceiptDuplicate

internal class TicketPrintTask(
    private val receipt: Receipt,
    private val receiptId: Long,
    private val printingService: TicketPrintingService,
    private val printerName: String,
    private val duplicate: Boolean,
) {
    suspend fun run(service: TicketPrintingService): Any? {
        val repository = service.repository

        // Load full graph once
        repository.receiptDao.getByIdRecursive(repository, receipt)
        try {
            // Uses the receipt's current fiscal status as the starting state, so the later updates
            // can start from PRINTING.
            service.statusStore.updatePrintStatus(
                receiptId,
                receipt.fiscalPrintStatus,
                PrintStatus.PRINTING
            )

            TicketPrinter.printReceiptWithDefaults(
                printingService,
                printerName,
                receipt,
                duplicate
            )

            // The config is read fresh on each run, and the second copy uses exactly the same
            // arguments as the first.
            if (service.statusStore.restaurantConfig.current().printInvoiceReceiptDuplicate()) {
                TicketPrinter.printReceiptWithDefaults(
                    printingService,
                    printerName,
                    receipt,
                    duplicate
                )
            }

            // Returning here skips the failure handling below, so only a failed print reaches the
            // reset and the 10-second wait.
            return service.statusStore.updatePrintStatus(
                receiptId,
                PrintStatus.PRINTING,
                PrintStatus.PRINTED
            )
        } catch (e: Exception) {
            Log.w("TicketPrintingService", "Print failed: ${e.message}")
        }

        // Both branches perform the same update, moving PRINTING back to TO_BE_PRINTED.
        if (receipt.fiscalPrintStatus === PrintStatus.TO_BE_PRINTED) {
            service.statusStore.updatePrintStatus(
                receiptId,
                PrintStatus.PRINTING,
                PrintStatus.TO_BE_PRINTED
            )
        } else {
            service.statusStore.updatePrintStatus(
                receiptId,
                PrintStatus.PRINTING,
                PrintStatus.TO_BE_PRINTED
            )
        }

        delay(10000)
        return Unit
    }
}
