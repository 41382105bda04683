package app.util2;

import kotlin.jvm.functions.Function1;

/**
 * Raw-typed Runnable that invokes the stored function with Boolean.TRUE each time it runs.
 */
public final class TrueCallbackRunnable implements Runnable {
    public final Function1 callback;

    public TrueCallbackRunnable(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.invoke(Boolean.TRUE);
    }
}
