/*
 * Binds the main screen layout, which holds a bottom navigation view, a content layout and a
 * toolbar; it binds no data. executeBindings only clears the flags, and setVariable reports every
 * variable id as handled. The flags start at 0, and the constructor requests no pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainNavigationBinding extends MainBinding {
    // Maps view ids to their index in the bound views
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        // Resource ids are mapped to binding slots 1 to 3; slot 0 is the root.
        viewIdIndexMap.put(2131428371, 1);
        viewIdIndexMap.put(2131427585, 2);
        viewIdIndexMap.put(2131427969, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to refresh, so the pass only resets the pending bits.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags!= 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    public MainNavigationBinding(final DataBindingComponent _bindingComponent, final View _root,
            final BottomNavigationView bottomNavView,
            final CoordinatorLayout contentLayout,
            final Toolbar toolbar) {
        // The three views are handed straight to the base class.
        super(_bindingComponent, _root, bottomNavView, contentLayout, toolbar);
    }

}
