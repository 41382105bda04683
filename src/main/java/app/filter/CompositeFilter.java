/*
 * Combines child filters into one filter. AllFilter matches only when every child matches, and
 * AnyFilter matches when at least one child does; both stop at the first child that decides the
 * result. refresh caches the child count, the summed weight and a copy of the children sorted by
 * weight, and matches reads only these caches. So refresh must run after children changes before
 * matches is trusted. reset is passed on to every child.
 */
package app.filter;

import app.markup.FilterItem;

import app.text.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public abstract class CompositeFilter extends Filter2 {
    public final ArrayList<Filter2> children = new ArrayList<>();
    public int count = 0;
    /**
     * Evaluation order for matches. It holds the same filters as children and is rebuilt only by
     * refresh.
     */
    public final ArrayList sortedChildren = new ArrayList();
    public int totalSize = 0;

    public static final class AllFilter extends CompositeFilter {
        public AllFilter(List<Filter2> list) {
            this.children.addAll(list);
            refresh();
        }

        @Override // app.filter.Filter2
        public final boolean matches(FilterItem filterItem, FilterItem filterItem2) {
            // An AllFilter with no children matches everything, because the loop never runs and
            // true is returned.
            for (int i = 0; i < this.count; i++) {
                if (!((Filter2) this.sortedChildren.get(i)).matches(filterItem, filterItem2)) {
                    return false;
                }
            }
            return true;
        }

        @Override // java.lang.Object
        public final String toString() {
            return StringUtil.join(this.children, "");
        }

        /**
         * The varargs form wraps the array as a list and reuses the list constructor, so refresh
         * still runs.
         */
        public AllFilter(Filter2... filter2Arr) {
            this((List<Filter2>) Arrays.asList(filter2Arr));
        }
    }

    public static final class AnyFilter extends CompositeFilter {
        public AnyFilter() {
        }

        @Override // app.filter.Filter2
        public final boolean matches(FilterItem filterItem, FilterItem filterItem2) {
            // With count at 0, which covers no children or refresh never having been called, the
            // loop is skipped and nothing matches.
            for (int i = 0; i < this.count; i++) {
                if (((Filter2) this.sortedChildren.get(i)).matches(filterItem, filterItem2)) {
                    return true;
                }
            }
            return false;
        }

        @Override // java.lang.Object
        public final String toString() {
            return StringUtil.join(this.children, ", ");
        }

        public AnyFilter(int i) {
        }
    }

    @Override // app.filter.Filter2
    public final int weight() {
        return this.totalSize;
    }

    @Override // app.filter.Filter2
    public final void reset() {
        // This walks children rather than the sorted copy, so the reset order is the order
        // children were added.
        Iterator<Filter2> it = this.children.iterator();
        while (it.hasNext()) {
            it.next().reset();
        }
    }

    public final void refresh() {
        ArrayList<Filter2> arrayList = this.children;
        // Example: children weighing 5 and 2 give count 2, totalSize 7 and sortedChildren ordered
        // [2, 5].
        this.count = arrayList.size();
        this.totalSize = 0;
        Iterator<Filter2> it = arrayList.iterator();
        while (it.hasNext()) {
            this.totalSize = it.next().weight() + this.totalSize;
        }
        this.sortedChildren.clear();
        this.sortedChildren.addAll(arrayList);
        // lower-weight filters are evaluated first
        this.sortedChildren.sort(Comparator.comparingInt(new ItemWeigher()));
    }
}
