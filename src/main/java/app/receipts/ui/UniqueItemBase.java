/*
 * Gives receipt list items the interface's default isSameItem and makes it final, so subclasses
 * cannot override it.
 */
package app.receipts.ui;

import mk.ebar.management.data.model.UniqueItem;

public abstract class UniqueItemBase implements UniqueItem {

    @Override
    public final boolean isSameItem(UniqueItem item) {
        return UniqueItem.DefaultImpls.isSameItem(this, item);
    }
}
