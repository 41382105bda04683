package app.ui.binding;

import android.view.View;

/**
 * Binding with no views, variables or observed fields.
 */
public final class EmptyBindingImpl extends SimpleBindingBase {

    public long dirtyFlags;

    public EmptyBindingImpl(Object bindingComponent, View root, int _localFieldCount) {
        super(bindingComponent, root, _localFieldCount);
    }

    /**
     * Only clears the flags; there is nothing to bind.
     */
    @Override
    public final void b() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Setting 1 makes f() report pending work until b() runs.
     */
    @Override
    public final void h() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object newObject) {
        return false;
    }

    /**
     * Returns true for every id without storing the value.
     */
    @Override
    public final boolean r(int variableId, Object value) {
        return true;
    }
}
