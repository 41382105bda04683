package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonPanelWithIdsBinding extends ButtonPanelBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // view id -> index in the bindings array
        sViewsWithIds.put(2131428336, 1);
        sViewsWithIds.put(2131428305, 2);
        sViewsWithIds.put(2131427494, 3);
        sViewsWithIds.put(2131427529, 4);
    }

    @Override
    public final void b() {
        // No variable is bound to a view, so a pass only clears the mask.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Bit 0x1 only marks a pending pass, and b() clears it without touching any view.
            this.dirtyFlags = 0x1L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        // There are no observed fields, matching the local field count of 0 in
        // ButtonPanelBinding2.
        return false;
    }

    @Override
    public final boolean r(int variableId, Object value) {
        return true;
    }

    public ButtonPanelWithIdsBinding(b0.e_2 bindingComponent, View view, Button positiveButton, Button negativeButton,
            ConstraintLayout buttonPanel, TextView titleView, TextView messageView) {
        super(bindingComponent, view, positiveButton, negativeButton, buttonPanel, titleView, messageView);
    }
}
