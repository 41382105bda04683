/*
 * Base for order rows. Whether two rows are the same item is decided by the UniqueItem default
 * rule, applied to this row and the other.
 */
package app.order.edit;

import mk.ebar.management.data.model.UniqueItem;

public abstract class BaseOrderRow implements UniqueItem {

    @Override
    public final boolean isSameItem(UniqueItem other) {
        return UniqueItem.DefaultImpls.isSameItem(this, other);
    }
}
