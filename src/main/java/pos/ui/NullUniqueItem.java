/*
 * A UniqueItem whose item id code is always 0, with the sameness check left to the interface's
 * default isSameItem.
 */
package pos.ui;

import mk.ebar.management.data.model.UniqueItem;

public final class NullUniqueItem implements UniqueItem {
    @Override // mk.ebar.management.data.model.UniqueItem
    public final long getItemIdCode() {
        return 0L;
    }

    @Override // mk.ebar.management.data.model.UniqueItem
    public final boolean isSameItem(UniqueItem other) {
        return UniqueItem.DefaultImpls.isSameItem(this, other);
    }
}
