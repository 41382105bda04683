/*
 * Binding with no views to update and no observed fields. executeBindings() only clears the
 * pending flag, field changes are never handled, and setVariable() reports success for every id
 * without storing the value.
 */
package app.ui.binding;

import android.view.View;

public final class EmptyBindingImpl extends SimpleBindingBase {

    public long dirtyFlags;

    public EmptyBindingImpl(Object bindingComponent, View root, int _localFieldCount) {
        super(bindingComponent, root, _localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Setting 1 makes hasPendingBindings() report pending work until executeBindings() runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object newObject, int fieldId) {
        return false;
    }

    /**
     * Returns true even for unknown ids, so any variable looks accepted.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
