package app.util2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Typed counterpart of TrueCallbackRunnable; run always passes true.
 */
public final class TrueCallback implements Runnable {
    public final Function1<Boolean, Unit> callback;

    public TrueCallback(Function1<? super Boolean, Unit> function1) {
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final void run() {
        this.callback.invoke(Boolean.TRUE);
    }
}
