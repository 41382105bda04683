package app.util2

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import crash.CrashReporter
import scope.TaskScope

suspend fun TaskScope.TracedBlockCoroutine(
    traceName: String,
    block: suspend TaskScope.() -> Unit)
{
    val trace = Firebase.performance.newTrace(traceName)
    trace.start()

    // Exceptions from block, including coroutine cancellation, are recorded and not rethrown.
    try {
        block()
    } catch (e: Exception) {
        // Log exception and report to crash reporter
        e.printStackTrace()
        CrashReporter.getInstance().record(e)
    } finally {
        trace.stop()
    }
}
