/*
 * A continuation object that also acts as a deep-recursive scope. It keeps the caller continuation
 * and the unit passed in through a, and reports an empty coroutine context. When resumeWith is
 * called, it drops the stored continuation and keeps the result in state.
 */
package app.coroutines;

import kotlin.DeepRecursiveScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import json.io.ErrorEvent;
import json.io.ParseErrors;

public final class DeepRecursiveContinuation<T, R> extends DeepRecursiveScope<T, R> implements Continuation<R> {
    public ErrorEvent errorEvent;
    public Unit unitResult;
    /**
     * Set by a and cleared to null by resumeWith, so a non-null value means a stored call has not
     * been resumed yet.
     */
    public Continuation<Object> continuation;
    public Object state;

    @Override
    public final void a(Unit unit, ParseErrors continuation) {
        this.continuation = continuation;
        this.unitResult = unit;
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public DeepRecursiveContinuation(int i) {
        super(i);
    }

    @Override // kotlin.coroutines.Continuation
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override // kotlin.coroutines.Continuation
    public final void resumeWith(Object obj) {
        this.continuation = null;
        this.state = obj;
    }
}
