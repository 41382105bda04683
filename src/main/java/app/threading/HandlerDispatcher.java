package app.threading;

import V6.K0_2;
import V6.T_2;
import V6.W_2;
import V6.f0_2;

import kotlin.DeprecationLevel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class HandlerDispatcher extends K0_2 implements W_2 {

    /**
     * The ERROR level stops Kotlin callers from compiling calls to this method.
     */
    @Override
    @kotlin.Deprecated(
            message = "Deprecated without replacement as an internal method never intended for public use",
            level = DeprecationLevel.ERROR
    )
    public final Object delay(long timeMillis, Continuation<? super Unit> continuation) {
        return W_2.a_2.a(this, timeMillis, continuation);
    }

    /**
     * Timeouts are not posted to this handler; they are delegated to T_2.a.
     */
    @Override
    public f0_2 invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return T_2.a.invokeOnTimeout(timeMillis, block, context);
    }
}
