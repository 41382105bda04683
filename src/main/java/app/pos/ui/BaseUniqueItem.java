/*
 * Abstract base for list items that routes isSameItem to the UniqueItem default implementation and
 * leaves getItemIdCode to subclasses.
 */
package app.pos.ui;

import mk.ebar.management.data.model.UniqueItem;

public abstract class BaseUniqueItem implements UniqueItem {
    @Override // mk.ebar.management.data.model.UniqueItem
    public final boolean isSameItem(UniqueItem uniqueItem) {
        return UniqueItem.DefaultImpls.isSameItem(this, uniqueItem);
    }
}
