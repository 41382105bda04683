/*
 * Times a suspending block under a named Firebase Performance trace. Any Exception is printed and
 * recorded to Crashlytics, not rethrown, so the caller resumes normally.
 */
package app.util2

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import kotlinx.coroutines.CoroutineScope as TaskScope

suspend fun TaskScope.TracedBlockCoroutine(
    traceName: String,
    block: suspend TaskScope.() -> Unit)
{
    val trace = Firebase.performance.newTrace(traceName)
    trace.start()

    try {
        block()
    } catch (e: Exception) {
        // Log exception and report to crash reporter
        e.printStackTrace()
        CrashReporter.getInstance().recordException(e)
    } finally {
        // In finally, so the trace also stops when a non-Exception Throwable escapes.
        trace.stop()
    }
}
