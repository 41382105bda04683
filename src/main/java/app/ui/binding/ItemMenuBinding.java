/*
 * Abstract binding base that carries a RestaurantMenu and its RestaurantMenuActions in public
 * fields and takes no views of its own.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import app.production.RestaurantMenuActions;
import mk.ebar.management.data.model.RestaurantMenu;

public abstract class ItemMenuBinding extends androidx.databinding.ViewDataBinding {

    public RestaurantMenuActions mModel;
    public RestaurantMenu mMenu;

    public ItemMenuBinding(Object _bindingComponent, View root,
            int localFieldCount) {
        super(_bindingComponent, root, localFieldCount);
    }

    public static final int sDefaultIndex = 0;

    /**
     * Inflates R.layout.view_menu_button with a null binding component; attachToRoot decides
     * whether the new view is added to root.
     */
    public static ItemMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.view_menu_button, root, attachToRoot, null);
    }
}
