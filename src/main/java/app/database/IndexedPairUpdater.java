package app.database;

import androidx.lifecycle.MediatorLiveData;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Replaces the list entry at the index with a pair of the source element and the
// new value, then passes the transformed list to the target.
public final class IndexedPairUpdater implements Function1 {
    public final ArrayList list;
    public final int index;
    public final List source;
    public final MediatorLiveData target;
    public final Function1 callback;

    public IndexedPairUpdater(ArrayList list, int index, List source, MediatorLiveData target, Function1 callback) {
        this.list = list;
        this.index = index;
        this.source = source;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object it) {
        // The first half comes from source, not list, so later calls never nest earlier pairs.
        Object oldEntry = source.get(index);
        // The list is changed in place, and it must already hold this index or set throws
        // IndexOutOfBoundsException.
        list.set(index, new Pair(oldEntry, it));
        target.setValue(callback.invoke(list));
        return Unit.INSTANCE;
    }
}
