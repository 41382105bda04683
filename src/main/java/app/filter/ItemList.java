/*
 * Holds FilterItems and ties their lifecycle to membership in the list. Removing by index or
 * object, clear and removeAll call dispose on each removed item. set and replaceAll validate the
 * incoming item and call replaceWith on the item it displaces. clone fills a new list with each
 * item's copy() instead of sharing items, and toString renders one item per line.
 */
package app.filter;

import app.markup.FilterItem;
import app.markup.FilterItemBase;

import app.text.StringUtil;
import app.text.ItemToStringMapper;
import app.text.JoiningSupplier;
import app.text.JoiningAccumulator;
import app.text.JoiningCombiner;
import app.text.JoiningFinisher;

import app.validation.Validate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Collector;
import java.util.stream.Stream;

public final class ItemList extends ArrayList {
    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.List, java.util.Collection
    public final void clear() {
        // Each item is disposed before the backing array is emptied; super.clear alone would drop
        // the items without calling dispose.
        Iterator<FilterItem> it = iterator();
        while (it.hasNext()) {
            it.next().dispose();
        }
        super.clear();
    }

    @Override // java.util.ArrayList, java.lang.Object, java.util.List, java.util.Collection
    public final Object clone() {
        // The new list is presized to the current size, and each slot receives item.copy(), so the
        // clone does not hold the original items.
        ItemList itemList = new ItemList(size());
        Iterator<FilterItem> it = iterator();
        while (it.hasNext()) {
            itemList.add(it.next().copy());
        }
        return itemList;
    }

    @Override // java.util.ArrayList, java.util.Collection, java.util.List
    public final boolean removeIf(Predicate predicate) {
        // Matching items are removed through the iterator, and the result is true if at least one
        // item matched the predicate.
        Iterator<FilterItem> it = iterator();
        boolean z = false;
        while (it.hasNext()) {
            if (predicate.test(it.next())) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    @Override // java.util.ArrayList, java.util.List
    public final void replaceAll(UnaryOperator unaryOperator) {
        for (int i = 0; i < size(); i++) {
            FilterItem apply = (FilterItem) unaryOperator.apply((FilterItem) get(i));
            // The check runs before the slot is overwritten, so if checkItem throws, this index
            // keeps its old item while earlier indices are already replaced.
            Validate.checkItem(apply);
            ((FilterItem) super.set(i, apply)).replaceWith(apply);
        }
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.List, java.util.Collection
    public final boolean retainAll(Collection collection) {
        Iterator<FilterItem> it = iterator();
        boolean z = false;
        while (it.hasNext()) {
            // Membership is decided by collection.contains, so the given collection's notion of
            // equality applies.
            if (!collection.contains(it.next())) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.List, java.util.Collection
    public final Object set(int i, Object obj) {
        FilterItem filterItem = (FilterItem) obj;
        // The new item is validated before it is stored; the displaced item then receives
        // replaceWith(new item) and is returned to the caller.
        Validate.checkItem(filterItem);
        FilterItemBase filterItemBase = (FilterItem) super.set(i, filterItem);
        filterItemBase.replaceWith(filterItem);
        return filterItemBase;
    }

    @Override // java.util.AbstractCollection, java.lang.Object
    public final String toString() {
        // Each item is rendered by ItemToStringMapper(1), and the results are joined with
        // newlines.
        Stream stream = stream().map(new ItemToStringMapper(1));
        String[] strings = StringUtil.strings;
        return (String) stream.collect(Collector.of(new JoiningSupplier("\n"), new JoiningAccumulator(), new JoiningCombiner(), new JoiningFinisher()));
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.List, java.util.Collection
    public final boolean remove(Object obj) {
        // indexOf finds only the first equal item; -1 means it is absent, and then nothing is
        // removed or disposed.
        int indexOf = indexOf(obj);
        if (indexOf == -1) {
            return false;
        }
        ((FilterItem) super.remove(indexOf)).dispose();
        return true;
    }

    @Override // java.util.ArrayList, java.util.List
    public final Object remove(int i) {
        FilterItemBase filterItemBase = (FilterItem) super.remove(i);
        filterItemBase.dispose();
        return filterItemBase;
    }

    public ItemList() {
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean removeAll(Collection collection) {
        boolean z = false;
        // Each element removes at most one occurrence, the first equal item, through
        // remove(Object), so it is disposed. A value listed twice removes two occurrences, unlike
        // ArrayList.removeAll, which drops every equal element.
        for (Object obj : collection) {
            z |= remove(obj);
        }
        return z;
    }

    public ItemList(Collection collection) {
        // The given elements are copied as they are, without Validate.checkItem.
        super(collection);
    }

    public ItemList(int i) {
        super(i);
    }
}
