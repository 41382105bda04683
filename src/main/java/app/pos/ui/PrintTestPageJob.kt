/*
 * Prints a sample kitchen ticket with the settings currently entered in the printer settings
 * dialog, so they can be checked before use. It builds the printer address from the dialog at
 * print time and sends three generated test orders through the ticket printer. Any failure is
 * turned into a toast.
 */
package app.pos.ui

import android.os.Handler
import android.os.Looper
import app.printer.PrintOrderOptions
import app.printer.TicketPrinter
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.PrintReceiptOrders
import mk.ebar.management.data.model.ProductionOrderDetails

class PrintTestPageJob(val dialog: PrinterSettingsDialog2, val orders: PrintReceiptOrders) : suspend (CoroutineScope) -> Unit {
    /** The form the print test's binding launches (with a trailing continuation slot). */
    constructor(dialog: PrinterSettingsDialog2, orders: PrintReceiptOrders, continuation: Any?) : this(dialog, orders)

    /**
     * Running as a coroutine body ignores the scope and simply runs the print.
     */
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        try {
            // The printer URL comes from buildPrinterUri, so the test uses whatever is entered in
            // the dialog now, not the address it was opened with.
            TicketPrinter.printOrders(
                context = dialog.context,
                printOrders = orders,
                printerUrl = dialog.buildPrinterUri().toString(),
                orderList = listOf(
                    ProductionOrderDetails.generateTest(),
                    ProductionOrderDetails.generateTest("Тест Продукт"),
                    ProductionOrderDetails.generateTest("Тест 123456 Продукт")
                ),
                tableName = "Оддел: Кујна",
                waiterName = "",
                options = PrintOrderOptions(0)
            )
        } catch (ex: Exception) {
            // The toast is posted to the main looper because this may run on a background
            // dispatcher, where making a Toast on a thread without a looper fails.
            Handler(Looper.getMainLooper()).post { Toast.makeText(dialog.context, ex.message, Toast.LENGTH_LONG).show() }
        }
    }
}
