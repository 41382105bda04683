package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * No bound variables: r() accepts any id without storing it, k() ignores all changes, and b() only
 * clears the flags.
 */
public final class ButtonsListInputBinding extends ButtonsListInputBindingBase {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Left at 0 until h() sets bit 1. No other bit is ever set.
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

    public ButtonsListInputBinding(b0.e_2 dataBindingComponent, View view, Button button, Button button2, Button button3, EditText editText, LinearLayout linearLayout) {
        super(dataBindingComponent, view, button, button2, button3, editText, linearLayout);
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        m();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean r(int i, Object obj) {
        return true;
    }

    @Override
    public final boolean k(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
