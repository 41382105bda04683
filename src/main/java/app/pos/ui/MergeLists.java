package app.pos.ui;

import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 merges two lists and treats null as empty. Any other kind picks the first W0_2 it finds.
 */
public final class MergeLists implements Function2 {
    public final int kind;

    public MergeLists(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineContext coroutineContext;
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
                if (obj != null) {
                    // A non-null first argument must be a W0_2, or the cast throws. It then wins
                    // over the element.
                    coroutineContext = (V6.W0_2) obj;
                } else {
                    coroutineContext = null;
                }
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                if (coroutineContext == null) {
                    // Any other kind of element gives null, not the element.
                    if (element instanceof V6.W0_2) {
                        coroutineContext = (V6.W0_2) element;
                    } else {
                        coroutineContext = null;
                    }
                }
                return coroutineContext;
        }
    }
}
