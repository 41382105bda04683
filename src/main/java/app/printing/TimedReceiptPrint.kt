/*
 * Prints a receipt by id on a ticket printer inside a block run by `TimedRequestRunner.runTimed`,
 * keyed by the printer name and given the value 60000. The timestamp setting is read once before
 * the block starts. The block loads the receipt, prints it with that setting and pauses 300 ms.
 * Any exception is logged, reported to `CrashReporter` and followed by a 7-second wait.
 */
package app.printing

import app.crash.CrashReporter
import android.util.Log
import app.printer.TicketPrinter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import mk.ebar.management.data.model.shouldPrintTimeStampOnReceipt

internal class TimedReceiptPrint(
    private val printer: TicketPrintingService,
    private val printerName: String,
    private val receiptId: Long
) {
    suspend fun run(scope: CoroutineScope): Any? {
        // Read before `runTimed`, so the block uses the value from when `run` was called.
        val shouldPrintTimeStampOnReceipt =
            printer.statusStore.restaurantConfig.current().shouldPrintTimeStampOnReceipt()
        return TimedRequestRunner.runTimed(
            scope,
            printerName,
            60000
        ) {
            try {
                Log.i("TicketPrintingService", "Receipt printer: $printerName")

                val receipt = printer.repository.receiptDao.getByIdRecursive(
                    printer.repository,
                    receiptId
                ) ?: return@runTimed

                TicketPrinter.printReceiptWithDefaults(
                    printer,
                    printerName,
                    receipt,
                    shouldPrintTimeStampOnReceipt
                )
                delay(300)
            } catch (e: Exception) {
                Log.i("TicketPrintingService", "Receipt Print Failed")
                e.printStackTrace()
                // Failures are reported rather than rethrown, so `runTimed` sees the block finish
                // normally after the delay.
                CrashReporter.getInstance().recordException(e)
                delay(7000)
            }
        }
    }
}
