/*
 * Runs as a coroutine body that prints the given text to the printer at uri and reports the
 * outcome on the main thread. On success it posts a ToastOrLayoutRunnable and logs; on any
 * Exception it prints the trace, reports it to CrashReporter and posts a failure toast without
 * rethrowing.
 */
package app.printer

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.crash.CrashReporter
import kotlinx.coroutines.CoroutineScope

internal class PrintReceiptLambda(
    private val uri: Uri,
    private val context: Context,
    private val text: String
) : suspend (CoroutineScope) -> Unit {
    /** The form the print test's binding launches (with a trailing continuation slot). */
    constructor(uri: Uri, context: Context, text: String, continuation: Any?) : this(uri, context, text)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val printJob = PrintJob(uri)
            printJob.print(context, false, TicketLinesWriter(text))
            // A Handler on the main Looper runs the runnable on the main thread, whatever thread
            // the coroutine runs on.
            Handler(Looper.getMainLooper()).post(ToastOrLayoutRunnable(context, 0))
            Log.i("TicketPrinterHelper", "Print Done")
        } catch (exception: Exception) {
            exception.printStackTrace()
            CrashReporter.instance().report(exception)
            Handler(Looper.getMainLooper()).post(ShowTestFailedToast(context))
        }
    }
}
