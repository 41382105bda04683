@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.printer

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.crash.CrashReporter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class PrintTicketCoroutine(
    val uri: Uri,
    val appContext: Context,
    val ticketText: String,
    completion: Continuation<Any?>
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    var state: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke builds a fresh instance, so its state starts at 0.
        return create(p1, p2 as Continuation<*>).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PrintTicketCoroutine(uri, appContext, ticketText, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invokeSuspend(result: Any?): Any? {
        val ctx = appContext
        if (state != 0 && state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (state == 0 && result is Result.Failure) {
            throw result.exception
        }
        try {
            if (state == 0) {
                val job = PrintJob(uri)
                val charset = ticketText
                // Set before the call so that a later resume takes the rethrow branch instead of
                // printing again.
                state = 1
                if (job.print(ctx, false, ConstantResultFunction(charset), this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else if (result is Result.Failure) {
                // Resumed after the print call: rethrow its failure, if any
                throw result.exception
            }
            Log.i("TicketPrinterHelper", "Print Done")
            // The toast is posted through the main looper rather than shown from the current
            // thread.
            Handler(Looper.getMainLooper()).post(ShowPrintDoneToast(ctx))
        } catch (ex: Exception) {
            ex.printStackTrace()
            CrashReporter.getInstance().report(ex)
            Handler(Looper.getMainLooper()).post(ShowTestFailedToast(ctx))
        }
        return Unit
    }
}
