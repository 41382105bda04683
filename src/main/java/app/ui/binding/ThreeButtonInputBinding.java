/*
 * Holds a layout's three buttons, text input and title through its base class, and keeps just one
 * pending-rebind flag. invalidateAll() sets the flag and schedules a pass, hasPendingBindings()
 * reports it, and executeBindings() only resets it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * No bound variables: setVariable() accepts every id without storing it, onFieldChange() ignores every change, and executeBindings()
 * only clears the flags.
 */
public final class ThreeButtonInputBinding extends ThreeButtonInputBindingBase {
    /**
     * Static table of five key-to-index pairs, filled once when the class loads.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at 0, unlike the bindings here that start at -1. invalidateAll() sets it to 1.
     */
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(2131428336, 1);
        VIEW_IDS.put(2131427777, 2);
        VIEW_IDS.put(2131427494, 3);
        VIEW_IDS.put(2131427519, 4);
        VIEW_IDS.put(2131427502, 5);
    }

    public ThreeButtonInputBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Button button, Button button2, Button button3, EditText editText, TextView textView) {
        super(dataBindingComponent, view, button, button2, button3, editText, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, so repeated calls leave the same single bit set.
            this.mDirtyFlags = 1;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll() and executeBindings() write it
        // under, so a change made on another thread is seen.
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
            this.mDirtyFlags = 0;
        }
    }
}
