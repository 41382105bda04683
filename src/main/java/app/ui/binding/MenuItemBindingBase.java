/*
 * Declares the handler and menu row fields bound by a menu tile, keeps the price text view as
 * titleView, and inflates the tile layout through inflateInternal() with no binding component. One
 * observable field slot is reserved, which the subclass fills with the handler's showInfoButton
 * value.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pos.ui.ItemActionsCallback;
import pos.ui.MenuItemRow;

public abstract class MenuItemBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int NONE;
    public ItemActionsCallback handler;
    public MenuItemRow menuItem;
    public final TextView titleView;

    static {
        NONE = 0;
    }

    public MenuItemBindingBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, 1);
        this.titleView = textView;
    }

    public static MenuItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_recommended_view, root, attachToRoot, null);
    }
}
