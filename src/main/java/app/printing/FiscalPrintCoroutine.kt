/*
 * Runs a fiscal block and reports its progress on printer.statusData. EXECUTING is posted before
 * the block runs, and ERROR with a message if it throws. Null is posted afterwards to clear the
 * status. The result is the block's value, or null on failure.
 */
package app.printing

import android.util.Log
import app.util2.postOrSetValue
import kotlinx.coroutines.delay
import app.crash.CrashReporter

class FiscalPrintCoroutine(
    private val printer: FiscalPrinter,
    private val action: FiscalAction,
    private val block: suspend () -> Any?,
    private val quiet: Boolean) {
    suspend operator fun invoke(): Any? {
        val delayAfter = action.delayAfter
        Log.i("FiscalPrintingService", "Printing $action")
        printer.statusData.postValue(FiscalActionStatus(action, FiscalState.EXECUTING, ""))
        return try {
            block()
        } catch (e: Exception) {
            // Falls back to fixed text when the exception has no message.
            printer.statusData.postValue(FiscalActionStatus(action, FiscalState.ERROR, e.message ?: "Неуспешно"))
            e.printStackTrace()
            CrashReporter.getInstance().let {
                it.recordException(e)
            }
            // Unless quiet, the ERROR status stays visible for 3 seconds before it is cleared.
            if (!quiet) {
                delay(3000L)
            }
            printer.statusData.postOrSetValue(null)
            null
        } finally {
            // Runs on success and failure alike; delayAfter adds a 300 ms pause before the final
            // clear.
            if (delayAfter) delay(300L)
            printer.statusData.postOrSetValue(null)
        }
    }
}
