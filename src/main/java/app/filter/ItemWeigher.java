/*
 * Maps a Filter2 to its weight(), the sort key CompositeFilter.refresh uses to order children.
 */
package app.filter;

import java.util.function.ToIntFunction;

public final class ItemWeigher implements ToIntFunction {
    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object obj) {
        return ((Filter2) obj).weight();
    }
}
