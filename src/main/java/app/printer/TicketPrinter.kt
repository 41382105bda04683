/*
 * Sends receipts, kitchen order tickets and plain text to a printer given as a URI string. Each
 * path goes through a PrintJob with its own formatter. Receipt and order printing log start and
 * complete analytics events keyed by the hash of the printer string. The shorter printReceipt
 * overloads delegate to the full one.
 */
package app.printer

import app.analytics.AnalyticsProvider
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.core.net.toUri
import app.database.ExceptionReporter
import mk.ebar.management.data.model.OrderDetails
import mk.ebar.management.data.model.PrintReceipt
import mk.ebar.management.data.model.Receipt

object TicketPrinter {

    val instance: TicketPrinter get() = this

    /** The receipt on printerName, with or without the time stamp. */
    suspend fun printReceiptWithDefaults(context: Context, printerName: String, receipt: Receipt, withTimeStamp: Boolean) =
        printReceipt(context, printerName, receipt, shouldPrint = withTimeStamp)

    /** A sales point's orders on the printer `title`, headed by its name and an optional mark. */
    @JvmName("printReceiptGrouped")
    suspend fun printReceipt(
        context: Context,
        title: String,
        receipt: Receipt,
        posName: String,
        postfix: String?,
        rate1: Boolean,
        grouped: Boolean
    ) = printReceipt(context, title, receipt, posName, postfix, shouldPrint = rate1)
    
    /**
     * Logs a start event before printing. If orderList is empty, minByOrNull gives null, so
     * nothing is printed and no complete event is logged.
     */
    suspend fun printOrders(
        context: Context,
        printOrders: PrintReceipt,
        printerUrl: String,
        orderList: List<OrderDetails>,
        tableName: String,
        waiterName: String?,
        options: PrintOrderOptions
    ) {
        val receipt = printOrders
        val printerId = printerUrl
        val orders = orderList
        val analytics = AnalyticsProvider.analytics()
        analytics.logEvent("print_orders", Bundle().apply {
            // Only the hash code of the printer string is logged, not the string itself.
            putLong("printer", printerId.hashCode().toLong())
            putString("state", "start")
        })
        val uri = printerId.toUri()
        // The earliest-created order is passed to the formatter along with the full order list.
        val minByOrNull = orders.minByOrNull { it.created }
        minByOrNull?.let { order ->
            val printJob = PrintJob(uri)
            // If print throws, the exception propagates and the complete event is skipped.
            printJob.print(context, options.printTimeStamp,
                KitchenTicketFormatter(context, order, receipt, tableName, orders, waiterName, options)
            )
            Log.i(
                "TicketPrinterHelper", "Print Done"
            )
            AnalyticsProvider.analytics().logEvent("print_orders", Bundle().apply {
                putLong("printer", printerId.hashCode().toLong())
                putString("state", "complete")
            })
        }
    }
    
    /**
     * shouldPrint goes to PrintJob.print as its second argument. userInfo, extra and
     * isProFormaInvoice are handed to ReceiptFormatter unchanged.
     */
    suspend fun printReceipt(
        context: Context,
        selectedPrinter: String,
        receipt: Receipt,
        userInfo: String? = null,
        extra: String? = null,
        isProFormaInvoice: Boolean = false,
        shouldPrint: Boolean
    ) {
        val uri = selectedPrinter.toUri()
        val analytics = AnalyticsProvider.analytics()
        // The start event is always named print_receipt, even for a pro-forma invoice.
        analytics.logEvent("print_receipt", Bundle().apply {
            putLong("printer", selectedPrinter.hashCode().toLong())
            putString("state", "start")
        })
        val printJob = PrintJob(uri)
        printJob.print(context, shouldPrint,
            ReceiptFormatter(context, receipt, userInfo, extra, isProFormaInvoice)
        )
        Log.i(
            "TicketPrinterHelper", "Print Done"
        )
        // A pro-forma print logs its completion under print_pos_order, so its start and complete
        // events have different names. Neither is logged if print throws first.
        if (isProFormaInvoice) {
            AnalyticsProvider.analytics().logEvent("print_pos_order", Bundle().apply {
                putLong("printer", selectedPrinter.hashCode().toLong())
                putString("state", "complete")
            })
            return
        } else {
            AnalyticsProvider.analytics().logEvent("print_receipt", Bundle().apply {
                putLong("printer", selectedPrinter.hashCode().toLong())
                putString("state", "complete")
            })
            return
        }
    }
    
    /**
     * Unlike PrintReceiptLambda, this reports the error through ExceptionReporter and then
     * rethrows it, so the caller still sees the failure.
     */
    suspend fun printFromUri(context: Context, uri: Uri, str: String) {
        try {
        PrintJob(uri).print(context, autoPrint = false, TextBlockPrinter(str))
        Log.i("TicketPrinterHelper", "Print Done")
        } catch (e: Exception) {
            ExceptionReporter.reportError(e, e)
            throw e
        }
    }
}
