/*
 * Concrete binding over the button-and-two-texts layout that binds nothing. It has no variables
 * and observes nothing, and executeBindings only clears the dirty flags. It also keeps a static
 * table pairing three view ids with indexes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import mk.ebar.management.R;

public final class HeaderBinding extends app.ui.binding.ButtonTextsBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.first_text_view, 2);
        sViewsWithIds.put(R.id.second_text_view, 3);
    }

    /**
     * The flags start at 0, so hasPendingBindings stays false until invalidateAll sets bit 1.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on any bit, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set and nothing is stored, so a caller never sees a refusal from
        // this binding.
        boolean variableSet = true;
        return variableSet;
    }

    public HeaderBinding(DataBindingComponent bindingComponent, View root, Button actionButton,
                         TextView firstTextView, TextView secondTextView) {
        // This constructor neither maps views nor calls invalidateAll; the caller supplies the
        // three views already found.
        super(bindingComponent, root, actionButton, firstTextView, secondTextView);
    }
}
