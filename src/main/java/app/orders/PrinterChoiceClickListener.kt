package app.orders

import android.content.DialogInterface
import app.printing.PrintReceiptIntentLambda
import app.printing.TicketPrintingService
import mk.ebar.management.data.model.ReceiptOrders

internal class PrinterChoiceClickListener(
    private val printers: ArrayList<PrinterOption>,
    private val owner: OrderActions,
    private val posId: Long,
    orders: ReceiptOrders
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        // which is the picked row, which lines up with printers because the labels were built in
        // the same order.
        val printer = printers[which]
        printer.javaClass
        TicketPrintingService.Companion.javaClass
        // The print job is started for posId with the chosen printer's URL.
        TicketPrintingService.Companion.start(
            owner.appContext,
            PrintReceiptIntentLambda(printer.url, false, posId)
        )

    }
}
