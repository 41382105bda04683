/*
 * A RoleEmployeesItem set with id 7 is stored, bit 0x2 is ORed in and a rebind is requested.
 * executeBindings() then copies and clears the flags under the lock, takes the string resource id
 * from the item's role and passes it to mText.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.employees.ui.IdentificationListView;
import app.employees.ui.RoleEmployeesItem;
import mk.ebar.management.data.model.Role;

/**
 * Shows the role name of a RoleEmployeesItem. Dirty bits: 0x2 item set, 0x4 full rebind from invalidateAll();
 * executeBindings() masks both with 0x6.
 */
public final class ItemRoleSimpleBinding extends RoleItemBinding {
    /**
     * One view id paired with index 2, filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131427754, 2);
    }
    public long mDirtyFlags;
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Stays 0 when the item or its role is null, and 0 is then what setText() receives.
        int nameResId = 0;
        RoleEmployeesItem item = this.mItem;
        // Example: after an item is set the flags are 0x2, and 0x2 & 0x6 = 0x2, so the text is
        // rewritten; with no bit set nothing is.
        long itemFlags = dirtyFlags & 0x6L;
        if (itemFlags != 0L) {
            Role role = item != null ? item.role : null;
            if (role != null) {
                nameResId = role.getNameResId();
            }
        }
        if (itemFlags != 0L) {
            this.mText.setText(nameResId);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // Setting the listener sets no dirty bit and does not call requestRebindInternal().
            this.mListener = (IdentificationListView) variable;
        }
        else if (7 == variableId) {
            this.mItem = (RoleEmployeesItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(7);
            requestRebindInternal();
        }
        else {
            // Any id other than 4 and 7 returns false.
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public ItemRoleSimpleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView Text) {
        super(bindingComponent, root,Text);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning drops a pending 0x2, but 0x4 passes the same 0x6 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebindInternal();
    }
}
