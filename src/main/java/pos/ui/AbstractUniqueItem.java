/*
 * Base for UniqueItem types: isSameItem is fixed to the interface default, and subclasses supply
 * their own matches comparison.
 */
package pos.ui;

import mk.ebar.management.data.model.UniqueItem;

public abstract class AbstractUniqueItem implements UniqueItem {
    @Override // mk.ebar.management.data.model.UniqueItem
    public final boolean isSameItem(UniqueItem other) {
        return UniqueItem.DefaultImpls.isSameItem(this, other);
    }

    public abstract boolean matches(AbstractUniqueItem other);
}
