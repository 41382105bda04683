/*
 * Binds a layout that shows no data. It accepts variable id 7, cast to OrderGroupItemsFooterItem,
 * without storing it, and executeBindings only clears the pending flags.
 */
package app.ui.binding;

import android.view.View;

import app.receipt.OrderGroupItemsFooterItem;

public final class EmptyStateBinding extends EmptyStateBindingBase {
    /**
     * Starts at 0, and the constructor does not call invalidateAll, so no pass is pending until
     * invalidateAll sets 0x2.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags!= 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (7 == variableId) {
            // The cast still throws ClassCastException for a value of another type, even though
            // the value is then dropped.
            OrderGroupItemsFooterItem footerItem = (OrderGroupItemsFooterItem) variable;
            return true;
        }
        return false;
    }

    public EmptyStateBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
    ) {
        // The number of observable slots comes from the caller.
        super(_bindingComponent, _root, _localFieldCount
            );
    }
}
