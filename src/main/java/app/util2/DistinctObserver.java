/*
 * Mirrors values into a MediatorLiveData while suppressing repeats. The first value always passes.
 * After that, a value is dropped when it equals the mediator's current value or when the
 * comparator returns false for the pair.
 */
package app.util2;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function2;

public final class DistinctObserver implements Observer<Object> {
    public final Function2<Object, Object, Boolean> comparator;
    public boolean first;
    public final androidx.lifecycle.MediatorLiveData<Object> source;

    public DistinctObserver(androidx.lifecycle.MediatorLiveData<Object> mediatorLiveData, Function2<Object, Object, Boolean> function2) {
        this.source = mediatorLiveData;
        this.comparator = function2;
        this.first = true;
    }

    // Forwards the first value and afterwards only values the comparator reports as changed.
    @Override
    public final void onChanged(Object value) {
        Object current = this.source.getValue();
        // Trace of the cases. Current null and value non-null forwards; both null skips. When
        // current is non-null, the comparator is called only if the two values are not equal, and
        // the value is forwarded when it returns true.
        if (!this.first && ((current != null || value == null) && (current == null || current.equals(value) || !this.comparator.invoke(current, value).booleanValue()))) {
            return;
        }
        this.first = false;
        this.source.setValue(value);
    }
}
