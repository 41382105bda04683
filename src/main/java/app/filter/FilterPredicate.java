/*
 * Adapts a filter into a Predicate. It keeps a fixed first item and, for each tested object cast
 * to FilterItem, returns whether filter.matches(item, object).
 */
package app.filter;

import app.markup.FilterItem;

import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public final Filter2 filter;
    public final FilterItem item;

    public FilterPredicate(Filter2 filter2, FilterItem filterItem) {
        this.filter = filter2;
        this.item = filterItem;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return this.filter.matches(this.item, (FilterItem) obj);
    }
}
