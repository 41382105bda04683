/*
 * Gives items an identity from a string key: the item id is the key's hashCode widened to long,
 * and same-item checks use UniqueItem's default implementation.
 */
package app.pos2;

import mk.ebar.management.data.model.UniqueItem;

public abstract class KeyedItem implements UniqueItem {
    @Override
    public final long getItemIdCode() {
        return getKey().hashCode();
    }

    @Override
    public final boolean isSameItem(UniqueItem item) {
        return UniqueItem.DefaultImpls.isSameItem(this, item);
    }

    public abstract String getKey();
}
