/*
 * Runs a suspend block inside a Firebase Performance trace with the given name, timing it from
 * start until the block finishes or fails.
 */
package app.util2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance

class TraceRunner(
    private val name: String,
    private val block: suspend (CoroutineScope) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(item: CoroutineScope) {
        val trace = Firebase
            .performance
            .newTrace(name)

        // The trace is started before the try, so the finally below only ever stops a trace that
        // has already started.
        trace.start()
        try {
            block.invoke(item)
        } catch (e: Exception) {
            // Exceptions are printed and passed to FirebaseCrashlytics.recordException, not rethrown.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            // The trace stops whether the block returns, throws an Exception, or throws an Error
            // that the catch does not take.
            trace.stop()
        }
    }
}
