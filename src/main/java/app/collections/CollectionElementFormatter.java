/*
 * Turns one collection element into text for the collection's string form. It prints a fixed
 * marker when the element is that very collection.
 */
package app.collections;

import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;

public final class CollectionElementFormatter implements Function1 {
    /**
     * Compared against each element by reference, not by equals.
     */
    public final AbstractCollection collection;

    public CollectionElementFormatter(AbstractCollection collection) {
        this.collection = collection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object element) {
        // Avoid endless recursion when the collection contains itself
        if (element == collection) {
            return "(this Collection)";
        }
        // String.valueOf gives "null" for a null element instead of throwing.
        return String.valueOf(element);
    }
}
