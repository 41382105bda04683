/*
 * Runs a suspend block inside a Firebase Performance trace named by the caller, starting the trace
 * before the block and stopping it afterwards.
 */
package app.sync2

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance

class PerformanceTracer {
    companion object {
        @JvmField
        var lastTraceStart: Long = 0L

        suspend fun <T> runTraced(traceName: String, function: suspend () -> T): T {
            val trace =
                Firebase.performance.newTrace(traceName)
                    .also { it.start() }

            // The finally block stops the trace even if function throws, and the exception then
            // passes on to the caller unchanged.
            val result = try {
                function.invoke()
            } finally {
                trace.stop()
            }

            return result
        }
    }

}
