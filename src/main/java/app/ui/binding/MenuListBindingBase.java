package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.production.RestaurantMenuFragment;

/**
 * Base of the menu list (fragment_manage_menus): the list of menus, with the fragment that acts on them.
 */
public abstract class MenuListBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public RestaurantMenuFragment mFragment;

    public MenuListBindingBase(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 2);
        this.recyclerView = recyclerView;
    }

    public abstract void setFragment(RestaurantMenuFragment fragment);

    /** The fragment under the name RestaurantMenuFragment sets it by. */
    public RestaurantMenuFragment getListener() {
        return mFragment;
    }

    public void setListener(RestaurantMenuFragment listener) {
        setFragment(listener);
    }
}
