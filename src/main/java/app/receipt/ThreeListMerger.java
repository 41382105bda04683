/*
 * Combines three nullable lists into one. A null second or third list is treated as empty, but a
 * null first list makes the result null.
 */
package app.receipt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function3;

import app.collections.CollectionUtils3;

public final class ThreeListMerger implements Function3 {

    @Override
    public final Object invoke(Object t1, Object t2, Object t3) {
        List pinned = (List) t1;
        List normal = (List) t2;
        List fixed = (List) t3;
        if (pinned != null) {
            Collection collection = (Collection) pinned;
            // The first list is joined to the second, then that result to the third, and
            // CollectionUtils3.plus decides where each part lands.
            ArrayList merged = CollectionUtils3.plus(normal != null ? (Iterable) normal : EmptyList.INSTANCE, collection);
            return CollectionUtils3.plus(fixed != null ? (Iterable) fixed : EmptyList.INSTANCE, merged);
        }
        return null;
    }
}
