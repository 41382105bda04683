package app.ui.binding;

import android.view.View;

import app.restaurant.tasks.TaxTypesItem;

/**
 * Holds no bound views. It keeps only the dirty mask, and nothing passed to setVariable() reaches the
 * layout.
 */
public final class FlagStateBinding extends LayoutBaseBinding {
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 only marks a pending pass, and executeBindings() clears it without touching any view.
            dirtyFlags = 2L;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (7 == variableId) {
            // The variable is accepted but not bound to any view.
            TaxTypesItem task = (TaxTypesItem) value;
            return true;
        }
        return false;
    }

    public FlagStateBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
