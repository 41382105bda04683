package app.pos.ui;

import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 merges two lists and treats null as empty.
 */
public final class MergeLists implements Function2 {
    public final int kind;

    public MergeLists(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                List firstList = (List) first;
                List secondList = (List) second;
                Collection collection = firstList == null ? EmptyList.INSTANCE : (Collection) firstList;
                if (secondList != null) {
                    second = secondList;
                } else {
                    second = EmptyList.INSTANCE;
                }
                // The second list goes in as the first argument, so swapping them changes which
                // list leads.
                return kotlin.collections.CollectionsKt.plus((Iterable) second, collection);
            default:
                // The other kind was the coroutines library's context-element lookup, never
                // created by the project.
                throw new IllegalArgumentException("kind");
        }
    }
}
