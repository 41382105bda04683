/*
 * Error callback for a traced Rx query. It stops the trace and then reports null through onError
 * in every case. A Room EmptyResultSetException, raised when a single-row query finds no rows,
 * leaves the subscription alone. Any other error is printed and the stored subscription is
 * disposed.
 */
package app.util2

import androidx.room.EmptyResultSetException
import com.google.firebase.perf.metrics.Trace
import io.reactivex.disposables.Disposable
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

internal class TraceErrorHandler<T>(
    private val trace: Trace,
    private val onError: Function1<Any?, Any?>,
    private val disposableRef: Ref.ObjectRef<Disposable?>
) : Function1<T?, Unit> {
    override operator fun invoke(t: T?) {
        // The cast throws ClassCastException if the argument is not a Throwable.
        val error = t as Throwable?
        trace.stop()
        if (error is EmptyResultSetException) {
            // No rows: report an empty result
            onError.invoke(null)
        } else {
            // A null argument throws NullPointerException here, after the trace has already
            // stopped.
            error!!.printStackTrace()
            onError.invoke(null)
            (disposableRef.element)?.dispose()
        }
    }
}
