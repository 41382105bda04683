/*
 * Cancels a posted callback: dispose removes the pending runnable from the dispatcher's handler,
 * and does nothing if that runnable has already run.
 */
package app.threading;

import V6.f0_2;

public final class CallbackDisposable implements f0_2 {
    public final MainDispatcher handler;
    public final Runnable callback;

    public CallbackDisposable(MainDispatcher handler, Runnable callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        handler.handler.removeCallbacks(callback);
    }
}
