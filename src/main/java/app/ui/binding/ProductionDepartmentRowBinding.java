/*
 * Binds a role header row. setVariable stores the item, sets bit 0x1 and requests a rebind.
 * executeBindings copies and clears the flags under the lock, then writes the role's name resource
 * into the title. The adapter's other variable ids are accepted but ignored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.production.RoleHeaderItem;

/**
 * The header row above one role's employees in the employee list (production_department_row): its
 * root TextView shows the role's name. Bits: 0x1 item and 0x2 full rebind.
 */
public class ProductionDepartmentRowBinding extends androidx.databinding.ViewDataBinding {
    public final TextView titleText;
    public RoleHeaderItem mItem;
    /**
     * This starts at 0, and the constructor does not call invalidateAll, so hasPendingBindings is
     * false and nothing binds until setVariable or invalidateAll runs.
     */
    public long dirtyFlags;

    public ProductionDepartmentRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces a pending 0x1, but executeBindings tests the mask 0x3, so the
            // title is still bound.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebindInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (7 == variableId) {
            this.mItem = (RoleHeaderItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(7);
            this.requestRebindInternal();
            return true;
        }
        // The adapter's other variables (position, listener, fragment manager) are not used here.
        return 4 == variableId || 5 == variableId || 6 == variableId || 8 == variableId;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags under one lock means a setVariable call made during
            // binding sets a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RoleHeaderItem item = this.mItem;
        if ((dirtyFlags & 0x3L) != 0L) {
            if (item != null) {
                // This setText overload takes a string resource id. For example, flags 0x1 & 0x3
                // give 0x1, so a new item rebinds, and a null item clears the text.
                this.titleText.setText(item.getNameResId());
            } else {
                this.titleText.setText(null);
            }
        }
    }
}
