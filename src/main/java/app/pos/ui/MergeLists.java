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

    public MergeLists(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                List list2 = (List) obj2;
                Collection collection = list == null ? EmptyList.INSTANCE : (Collection) list;
                if (list2 != null) {
                    obj2 = list2;
                } else {
                    obj2 = EmptyList.INSTANCE;
                }
                // The second list goes in as the first argument, so swapping them changes which
                // list leads.
                return kotlin.collections.CollectionsKt.plus((Iterable) obj2, collection);
            default:
                // The other kind was the coroutines library's context-element lookup, never
                // created by the project.
                throw new IllegalArgumentException("kind");
        }
    }
}
