package app.util2;

import androidx.lifecycle.Observer;
import app.database.ExceptionReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer meant to receive a single value from a LiveData. It runs the callback, passes any
 * exception to ExceptionReporter, then unregisters from that LiveData.
 */
public final class LiveDataObserver implements Observer<Object> {
    public final Function1<Object, Unit> callback;
    public final androidx.lifecycle.LiveData<Object> observer;

    public LiveDataObserver(androidx.lifecycle.LiveData liveData, Function1 onChanged) {
        this.callback = onChanged;
        this.observer = liveData;
    }

    // Delivers a single value, then detaches itself.
    @Override
    public final void onChanged(Object obj) {
        try {
            this.callback.invoke(obj);
        } catch (Exception e) {
            ExceptionReporter.reportError(e, e);
        }
        // Removal sits after the try block, so a callback that throws still detaches the observer.
        this.observer.removeObserver(this);
    }
}
