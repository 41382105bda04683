/*
 * Prints one stored receipt on a named printer, optionally with a copy. It is a suspend function
 * of a CoroutineScope, so it can serve as a coroutine body. The outer invoke runs a
 * ReceiptPrintAttempt through TimedRequestRunner with a 60000 ms limit. The attempt loads the
 * receipt, prints it and handles its own failures.
 */
package app.printing

import android.content.Context
import android.util.Log
import android.widget.Toast
import app.printer.TicketPrinter
import app.coroutines.DelayHelper
import kotlinx.coroutines.CoroutineScope as TaskScope
import app.crash.CrashReporter
import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase

class ReceiptPrintCoroutine(
    private val printerName: String,
    private val database: AppDatabase,
    private val receiptId: Long,
    private val context: Context,
    private val withCopy: Boolean,
    completion: Any? = null,
) : suspend (TaskScope) -> Unit {
    // Prints one receipt and reports any failure
    class ReceiptPrintAttempt(
        private val printerName: String,
        private val database: AppDatabase,
        private val receiptId: Long,
        private val context: Context,
        private val withCopy: Boolean,
    ) {
        suspend operator fun invoke() {
            try {
                Log.i("TicketPrintingService", "Receipt printer: $printerName")
                // If no receipt matches the id, nothing is printed and no error is shown.
                database.receiptDao().getByIdRecursive(database, receiptId)?.let { receiptWithSells ->
                    TicketPrinter.printReceiptWithDefaults(context, printerName, receiptWithSells, withCopy)
                    // Waits 300 ms after printing before the attempt returns.
                    DelayHelper.delay(300)
                }
            } catch (e: Exception) {
                Log.i("TicketPrintingService", "Receipt Print Failed")
                e.printStackTrace()
                CrashReporter.getInstance().let {
                    it.recordException(e)
                }
                // Failures are recorded for crash reporting and shown as a long toast, not
                // rethrown.
                Toast.makeText(context, R.string.message_print_receipt_failed, Toast.LENGTH_LONG).show()
            }
        }
    }

    override suspend operator fun invoke(
        scope: TaskScope) {
        val attempt = ReceiptPrintAttempt(printerName, database, receiptId, context, withCopy)
        TimedRequestRunner.runWithTimeout(scope, printerName, 60000L) { attempt() }
    }
}
