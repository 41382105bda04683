/*
 * Abstract data-binding base for the main screen layout. It holds the bottom navigation,
 * coordinator and toolbar views supplied by a concrete subclass, and it declares no bindable
 * variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final BottomNavigationView bottomNav;

    public final CoordinatorLayout coordinator;

    public final Toolbar toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    public MainBinding(final DataBindingComponent bindingComponent, final View root, final BottomNavigationView bottomNav, final CoordinatorLayout coordinator, final Toolbar toolbar) {
        // Zero local fields are passed, so this base watches no observable values.
        super(bindingComponent, root, 0);
        this.bottomNav = bottomNav;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
    }
}
