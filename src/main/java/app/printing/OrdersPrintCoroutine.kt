/*
 * Holds a list of orders and prints it through the service when invoked.
 */
package app.printing

import mk.ebar.management.data.model.PrintReceiptOrders

class OrdersPrintCoroutine(
    private val service: TicketPrintingService,
    private val orders: List<PrintReceiptOrders>) {
    suspend operator fun invoke() = service.printOrders(orders)
}
