/*
 * Concrete binding over the views InputButtonsBinding receives (two buttons, a text input and a
 * MultiStateTextButton). Its only state is mDirtyFlags, guarded by the instance lock:
 * invalidateAll() sets it, hasPendingBindings() reads it and executeBindings() clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import mk.ebar.management.ui.views.MultiStateTextButton;

/**
 * Binds no variables: executeBindings() only clears the flags and never touches the views.
 */
public final class ActivityLoginBinding extends InputButtonsBinding {

    /**
     * Five view ids paired with the indices 1 to 5, filled once by the static block when the class
     * loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131428336, 1);
        sViewsWithIds.put(2131427777, 2);
        sViewsWithIds.put(2131427941, 3);
        sViewsWithIds.put(2131427494, 4);
        sViewsWithIds.put(2131427502, 5);
    }

    public long mDirtyFlags;

    public ActivityLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Button firstButton, Button secondButton,
            EditText input, MultiStateTextButton stateButton) {
        super(bindingComponent, root, firstButton, secondButton, input, stateButton);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock the writers take, so a flag set on another thread is seen
        // here.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observed field can mark this binding dirty.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x1 so that hasPendingBindings() reports pending work until the next executeBindings().
            mDirtyFlags = 0x1L;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id without storing anything, as there are no variables to hold.
        boolean variableSet = true;
        return variableSet;
    }
}
