/*
 * Holds a list of sells and prints it through the service when invoked.
 */
package app.printing

import mk.ebar.management.data.model.PrintReceiptSell

class SellsPrintCoroutine(
    private val service: TicketPrintingService,
    private val sells: List<PrintReceiptSell>) {
    suspend operator fun invoke() = service.printSells(sells)
}
