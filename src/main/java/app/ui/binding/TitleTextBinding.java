/*
 * Binds a single text view to a field state's text. The constructor maps the root and the text
 * view and forces a full rebind. Setting the field state raises bit 1 and schedules a rebind,
 * after which executeBindings copies getText into the view. Nothing is observed, so later changes
 * inside the same field state appear only after the variable is set again or invalidateAll runs.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TitleTextBinding extends app.ui.binding.AbstractFieldBinding {

    public final android.widget.TextView titleView;

    /**
     * Bits: 1 field state set, 2 full rebind. The constructor's invalidateAll turns -1 into 2.
     */
    public long mDirtyFlags = -1L;

    public TitleTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
        );
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted; other ids return false and leave the state untouched.
        if (7 == variableId) {
            this.fieldState = (app.inventory.receiving.FieldState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.inventory.receiving.FieldState fieldState = this.fieldState;
        java.lang.String fieldStateText = null;
        // The mask 3 matches either bit. A null field state leaves the text null, so the view
        // shows no text.
        if ((dirtyFlags & 0x3L) != 0 && fieldState != null) {
            fieldStateText = fieldState.getText();
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, fieldStateText);
        }
    }
}
