package app.util2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runnable that calls a Boolean callback with true; the wildcard constructor parameter is narrowed
 * by an unchecked cast.
 */
public final class TrueCallback implements Runnable {
    public final Function1<Boolean, Unit> callback;

    public TrueCallback(Function1<? super Boolean, Unit> callback) {
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public final void run() {
        this.callback.invoke(Boolean.TRUE);
    }
}
