/*
 * Concrete button-panel binding that writes nothing into its views. executeBindings() only clears
 * the dirty mask, setVariable() accepts every id and drops the value, and no field change is
 * observed. sViewsWithIds maps four view ids to binding-array indices 1 to 4.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonPanelWithIdsBinding extends ButtonPanelBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A nonzero value means a binding pass is pending; it is written and read only while holding
     * the instance lock.
     */
    public long dirtyFlags;

    static {
        // view id -> index in the bindings array
        sViewsWithIds.put(2131428336, 1);
        sViewsWithIds.put(2131428305, 2);
        sViewsWithIds.put(2131427494, 3);
        sViewsWithIds.put(2131427529, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the mask is the whole pass, so hasPendingBindings() turns false right after
            // it.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only marks a pending pass, and executeBindings() clears it without touching any view.
            this.dirtyFlags = 0x1L;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any variableId, so no variable is ever reported as unknown, yet the
        // value is discarded.
        return true;
    }

    public ButtonPanelWithIdsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Button positiveButton, Button negativeButton,
            ConstraintLayout buttonPanel, TextView titleView, TextView messageView) {
        super(bindingComponent, view, positiveButton, negativeButton, buttonPanel, titleView, messageView);
    }
}
