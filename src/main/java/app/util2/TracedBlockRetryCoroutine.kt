/*
 * Wraps a suspending block in a Firebase Performance trace named traceName. Exceptions are printed
 * and sent to Crashlytics, then swallowed; the block runs once.
 */
package app.util2

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import kotlinx.coroutines.CoroutineScope as TaskScope

suspend fun TaskScope.TracedBlockRetryCoroutine(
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
        // Runs on every exit path, so the trace never stays open.
        trace.stop()
    }
}
