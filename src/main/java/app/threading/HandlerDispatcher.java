/*
 * Base for main-thread coroutine dispatchers that also implement Delay. Subclasses supply the
 * dispatching, while delay and timeouts fall back to library defaults.
 */
package app.threading;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

import kotlin.DeprecationLevel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class HandlerDispatcher extends MainCoroutineDispatcher implements Delay {

    @Override
    @kotlin.Deprecated(
            message = "Deprecated without replacement as an internal method never intended for public use",
            level = DeprecationLevel.ERROR
    )
    public final Object delay(long timeMillis, Continuation<? super Unit> continuation) {
        // Forwards to Delay's default implementation. A non-positive time returns at once;
        // otherwise it suspends through scheduleResumeAfterDelay.
        return Delay.DefaultImpls.delay(this, timeMillis, continuation);
    }

    /**
     * Timeouts are not posted to this handler; they are delegated to the default delay
     * (DefaultExecutorKt.getDefaultDelay()).
     */
    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        // The returned handle belongs to the default delay, so disposing it cancels the timeout
        // there rather than on any handler.
        return DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(timeMillis, block, context);
    }
}
