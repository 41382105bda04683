package app.printing

import android.util.Log
import app.util2.postOrSetValue
import kotlinx.coroutines.delay
import app.crash.CrashReporter

class FiscalPrintCoroutine(
    private val scope: FiscalPrinter,
    private val job: FiscalAction,
    private val block: suspend () -> Any?,
    private val quiet: Boolean) {
    /**
     * Returns the block's result, or null if it threw.
     */
    suspend operator fun invoke(): Any? {
        val delayAfter = job.delayAfter
        Log.i("FiscalPrintingService", "Printing $job")
        scope.statusData.postValue(FiscalActionStatus(job, FiscalState.EXECUTING, ""))
        return try {
            val result = block()
            result
        } catch (e: Exception) {
            // Uses a fixed message when the exception has none.
            scope.statusData.postValue(FiscalActionStatus(job, FiscalState.ERROR, e.message ?: "Неуспешно"))
            e.printStackTrace()
            CrashReporter.getInstance().let {
                it.recordException(e)
            }
            if (!quiet) {
                // Keeps the error status visible for three seconds unless quiet.
                delay(3000L)
            }
            scope.statusData.postOrSetValue(null)
            null
        } finally {
            if (delayAfter) delay(300L)
            // Runs on every path, after the optional 300 ms pause, so the status always ends
            // cleared.
            scope.statusData.postOrSetValue(null)
        }
    }
}
