/*
 * Runs a suspend body on the IO dispatcher in the given scope and hands its result or exception to
 * callbacks on the main dispatcher, timing the run with a Firebase Performance trace named after
 * the caller. The callbacks are set through the chaining setters before start and are read only
 * once the body finishes. The completion callback runs in a non-cancellable main context after
 * success, failure or cancellation, and only then does the trace stop.
 */
package app.util2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IoJob<T>(callerName: String, val scope: CoroutineScope,private val body: suspend CoroutineScope.() -> T) {

    var onSuccess: ((T) -> Any?)? = null

    var onError: (e: Exception) -> Unit = {}

    var onCompletion: (scope: CoroutineScope) -> Unit = { }

    private val trace = Firebase.performance.newTrace("$callerName#IOJob")

    fun start(): Job {
        return scope.launch(Dispatchers.IO) {
            trace.start()
            try {
                val data = body(this)
                withContext(Dispatchers.Main) {
                    // A missing onSuccess drops the result and passes an exception with the caller
                    // location to FirebaseCrashlytics.recordException.
                    onSuccess?.let { it(data); Unit } ?: run {
                        val newEx = Exception("onIO is missing than block (${AppUtils.callerLocation()})")
                        FirebaseCrashlytics.getInstance().recordException(newEx)
                    }
                }
            } catch (ex: Exception) {
                withContext(Dispatchers.Main) {
                    onError.invoke(ex)
                }
            } finally {
                // the completion callback gets the scope of the main-thread context
                withContext(NonCancellable + Dispatchers.Main, onCompletion)
                trace.stop()
            }
        }
    }

    fun onSuccess(handler: (T) -> Unit): IoJob<T> = apply { onSuccess = handler }

    fun onError(handler: (e: Exception) -> Unit): IoJob<T> = apply { onError = handler }

    fun onCompletion(handler: (scope: CoroutineScope) -> Unit): IoJob<T> = apply { onCompletion = handler }
}
