/*
 * Creates a fresh, empty ItemList on every get() call.
 */
package app.filter;

import java.util.function.Supplier;

public final class ListSupplier implements Supplier {
    @Override // java.util.function.Supplier
    public final Object get() {
        return new ItemList();
    }
}
