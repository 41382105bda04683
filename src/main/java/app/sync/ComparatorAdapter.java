/*
 * Lets a two-argument function serve as a java.util.Comparator.
 */
package app.sync;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class ComparatorAdapter implements Comparator {
    public final Function2 function;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // The function must return a Number, and its int value is the comparison result. Any other
        // result type throws ClassCastException.
        return ((Number) this.function.invoke(obj, obj2)).intValue();
    }

    public ComparatorAdapter(Function2 comparatorFunction) {
        this.function = comparatorFunction;
    }
}
