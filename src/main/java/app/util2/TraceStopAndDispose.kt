package app.util2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.metrics.Trace
import io.reactivex.disposables.Disposable
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

internal class TraceStopAndDispose<T>(
    private val trace: Trace,
    private val onSuccess: Function1<Any?, Any?>,
    private val disposableRef: Ref.ObjectRef<Disposable?>
) : Function1<T?, Unit> {
    /**
     * The trace stops in finally even if onSuccess throws; that exception is printed and passed to
     * FirebaseCrashlytics.recordException. The subscription is disposed in either case.
     */
    override operator fun invoke(t: T?) {
        try {
            onSuccess.invoke(t)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            trace.stop()
        }
        (disposableRef.element)?.dispose()
    }
}
