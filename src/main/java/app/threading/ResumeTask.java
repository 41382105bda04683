/*
 * Runnable that resumes the stored continuation with Unit through resumeUndispatched on the
 * dispatcher. The resumption therefore runs in the thread calling run, without a further dispatch
 * when that dispatcher is the continuation's own.
 */
package app.threading;

import V6.k_2;

import kotlin.Unit;

public final class ResumeTask implements Runnable {
    public final k_2 continuation;
    public final MainDispatcher dispatcher;

    public ResumeTask(k_2 continuation, MainDispatcher dispatcher) {
        this.continuation = continuation;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        continuation.resumeUndispatched(dispatcher, Unit.INSTANCE);
    }
}
