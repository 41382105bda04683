/*
 * Function that merges each incoming list into the MediatorLiveData's current list through
 * ProductionOrderGrouper, then stores the merged result back.
 */
package app.util2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.receipt3.ProductionOrderGrouper;

public final class LiveDataUpdater implements Function1 {
    public final androidx.lifecycle.MediatorLiveData liveData;
    public final ProductionOrderGrouper combiner;

    public LiveDataUpdater(androidx.lifecycle.MediatorLiveData liveData, ProductionOrderGrouper combiner) {
        this.liveData = liveData;
        this.combiner = combiner;
    }

    // Combines the current value with the incoming one and publishes the result.
    @Override
    public final Object invoke(Object p0) {
        androidx.lifecycle.MediatorLiveData target = this.liveData;
        // This is null if nothing has been set yet, in which case the grouper gets null as its
        // first list.
        Object value = target.getValue();
        Object combiner = this.combiner.invoke((java.util.List) value, (java.util.List) p0);
        // setValue publishes synchronously and, as LiveData requires, must run on the main thread.
        target.setValue(combiner);
        return Unit.INSTANCE;
    }
}
