/*
 * Binds one employee card. The constructor finds the name view, wires the root's tap and long
 * press to the listener and schedules a first bind. setVariable stores the listener or the item,
 * and executeBindings writes the item's name into the text. Only a new item triggers a rebind,
 * because the listener is read when a click happens.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.employees.ui.IdentificationListView;
import mk.ebar.management.data.model.identification.EmployeeUser;

/**
 * Binding of item_employee_identification_view: the card's employee (variable 7) by name; a tap
 * goes to the listener's onEmployeeClick (variable 4), a long press to its onEmployeeEditClick.
 */
public final class EmployeeIdentificationViewBinding extends ViewDataBinding {

    /**
     * The -1 marks everything dirty until invalidateAll in the constructor sets it to 0x1;
     * executeBindings then clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public final TextView nameText;
    public EmployeeUser mItem;
    public IdentificationListView mListener;

    public EmployeeIdentificationViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: slot 0 is the root and slot 1 is the name text.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        nameText = (TextView) bindings[1];
        nameText.setTag(null);
        // Both handlers check the listener and the item when the click happens, so a card tapped
        // before both are set does nothing; the long press then returns false and the press is not
        // consumed.
        root.setOnClickListener(v -> { if (mListener != null && mItem != null) mListener.onEmployeeClick(v, mItem); });
        root.setOnLongClickListener(v -> mListener != null && mItem != null && mListener.onEmployeeEditClick(v, mItem));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        EmployeeUser item = mItem;
        // A null item clears the text instead of leaving the last name shown.
        nameText.setText(item != null ? item.getName() : null);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The listener is only read in the click handlers, so setting it does not call
        // invalidateAll.
        if (4 == variableId) {
            mListener = (IdentificationListView) variable;
        } else if (7 == variableId) {
            mItem = (EmployeeUser) variable;
            invalidateAll();
        } else {
            return false;
        }
        return true;
    }
}
