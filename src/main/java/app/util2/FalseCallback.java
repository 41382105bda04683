/*
 * Runnable that calls a Boolean callback with false; the wildcard constructor parameter is
 * narrowed by an unchecked cast.
 */
package app.util2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FalseCallback implements Runnable {
    public final Function1<Boolean, Unit> callback;

    public FalseCallback(Function1<? super Boolean, Unit> callback) {
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public final void run() {
        this.callback.invoke(Boolean.FALSE);
    }
}
