/*
 * Base for UniqueItem entries that adds content comparison and selectability; isSameItem is final
 * and delegates to UniqueItem.DefaultImpls.
 */
package app.item;

import mk.ebar.management.data.model.UniqueItem;

public abstract class ManagedItem implements UniqueItem {
    public abstract boolean isSameContent(ManagedItem newManagedItem);

    public abstract boolean isSelectable();

    @Override
    public final boolean isSameItem(UniqueItem newUniqueItem) {
        return UniqueItem.DefaultImpls.isSameItem(this, newUniqueItem);
    }
}
