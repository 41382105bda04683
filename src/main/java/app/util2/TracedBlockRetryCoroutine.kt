package app.util2

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import crash.CrashReporter
import scope.TaskScope

suspend fun TaskScope.TracedBlockRetryCoroutine(
    traceName: String,
    block: suspend TaskScope.() -> Unit)
{
    val trace = Firebase.performance.newTrace(traceName)
    trace.start()

    // Any Exception from block, including cancellation, is recorded once and not rethrown.
    try {
        block()
    } catch (e: Exception) {
        // Log exception and report to crash reporter
        e.printStackTrace()
        CrashReporter.getInstance().record(e)
    } finally {
        // Stops the trace on every exit path.
        trace.stop()
    }
}
