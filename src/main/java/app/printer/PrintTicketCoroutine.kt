/*
 * Runs one ticket print as a coroutine body: it builds a PrintJob for the printer Uri and prints,
 * then posts a done toast on the main thread; any exception, including a missing Uri, is reported
 * and a failure toast shown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.printer

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.crash.CrashReporter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class PrintTicketCoroutine(
    val uri: Uri?,
    val appContext: Context,
    val ticketText: String,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val ctx = appContext
        try {
            // The lambda ignores its three arguments and returns ticketText, so each print sends
            // that same text.
            PrintJob(uri ?: throw Exception("No printer")).print(ctx, false) { _, _, _ -> ticketText }
            Log.i("TicketPrinterHelper", "Print Done")
            Handler(Looper.getMainLooper()).post(ShowPrintDoneToast(ctx))
        } catch (ex: Exception) {
            ex.printStackTrace()
            CrashReporter.getInstance().report(ex)
            Handler(Looper.getMainLooper()).post(ShowTestFailedToast(ctx))
        }
    }
}
