package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import mk.ebar.management.ui.views.MultiStateTextButton;

/**
 * Binds no variables: b() only clears the flags and never touches the views.
 */
public final class ActivityLoginBinding extends InputButtonsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131428336, 1);
        sViewsWithIds.put(2131427777, 2);
        sViewsWithIds.put(2131427941, 3);
        sViewsWithIds.put(2131427494, 4);
        sViewsWithIds.put(2131427502, 5);
    }

    public long mDirtyFlags;

    public ActivityLoginBinding(b0.e_2 bindingComponent, View root, Button firstButton, Button secondButton,
            EditText input, MultiStateTextButton stateButton) {
        super(bindingComponent, root, firstButton, secondButton, input, stateButton);
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Sets bit 0x1 so that f() reports pending work until the next b().
            mDirtyFlags = 0x1L;
        }
        m();
    }

    @Override
    public final boolean r(int variableId, Object variable)  {
        // Every variable id is reported as accepted, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
