package app.orders

import android.content.Context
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

    override fun onClick(di: DialogInterface, i: Int) {
        // i is the picked row, which lines up with printers because the labels were built in the
        // same order.
        val q1 = printers[i]
        q1.javaClass
        val w = TicketPrintingService.Companion
        val d: Context = owner.appContext
        val a1 = q1.url

        w.javaClass
        // The print job is started for posId with the chosen printer's URL.
        TicketPrintingService.Companion.start(
            d,
            PrintReceiptIntentLambda(a1, false, posId)
        )
    }
}
