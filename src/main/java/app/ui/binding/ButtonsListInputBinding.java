/*
 * Holds a layout's three buttons, text input and container through its base class, and tracks only
 * whether a rebind is pending. invalidateAll() sets the single flag and schedules a pass,
 * hasPendingBindings() reports the flag, and executeBindings() clears it without touching any
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * No bound variables: setVariable() accepts any id without storing it, onFieldChange() ignores all changes, and executeBindings() only
 * clears the flags.
 */
public final class ButtonsListInputBinding extends ButtonsListInputBindingBase {
    /**
     * Static table of six key-to-index pairs, filled once when the class loads.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Left at 0 until invalidateAll() sets bit 1. No other bit is ever set.
     */
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(2131428336, 1);
        VIEW_IDS.put(2131427777, 2);
        VIEW_IDS.put(2131427808, 3);
        VIEW_IDS.put(2131427494, 4);
        VIEW_IDS.put(2131427519, 5);
        VIEW_IDS.put(2131427502, 6);
    }

    public ButtonsListInputBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Button button, Button button2, Button button3, EditText editText, LinearLayout linearLayout) {
        super(dataBindingComponent, view, button, button2, button3, editText, linearLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any earlier state is replaced. hasPendingBindings()
            // then returns true until executeBindings() runs.
            this.mDirtyFlags = 1;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The clear happens under the same lock that invalidateAll() and hasPendingBindings()
            // use, so a flag set on another thread is neither lost halfway nor read stale.
            this.mDirtyFlags = 0;
        }
    }
}
