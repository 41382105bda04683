/*
 * Raw-typed Runnable that invokes the stored function with Boolean.FALSE each time it runs.
 */
package app.util2;

import kotlin.jvm.functions.Function1;

public final class FalseCallbackRunnable implements Runnable {
    public final Function1 callback;

    public FalseCallbackRunnable(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.invoke(Boolean.FALSE);
    }
}
