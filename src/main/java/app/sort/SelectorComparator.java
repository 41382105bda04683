/*
 * Compares two objects by each selector in turn and returns the first nonzero result. If every
 * selector ties, or there are no selectors, the result is 0.
 */
package app.sort;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class SelectorComparator implements Comparator {
    public final Function1[] selectors;

    public SelectorComparator(Function1[] selectors) {
        this.selectors = selectors;
    }

    @Override
    public final int compare(Object a, Object b) {

        for (Function1 selector : selectors) {
            // compareValues puts null before any non-null value. The selected values must be
            // Comparable.
            int res = kotlin.comparisons.ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
            if (res != 0) return res;
        }
        return 0;
    }
}
