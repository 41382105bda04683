/*
 * Abstract base for MenuItemCardBinding. It owns titleText and the listener and item fields that
 * the subclass reads during binding and click handling, and it reserves the one observation slot
 * that the subclass uses.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import pos.ui.ItemActionsCallback;
import pos.ui.MenuItemRow;

/** Data binding wiring for MenuItemInfo. */
public abstract class MenuItemInfoBinding extends androidx.databinding.ViewDataBinding {
    public final TextView titleText;
    public MenuItemInfoBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView titleText)
              {
        // The 1 matches slot 0, the only one MenuItemCardBinding passes to updateLiveDataRegistration() and checks in onFieldChange().
        super(_bindingComponent, _root, 1);
        this.titleText = titleText;
    }
    public ItemActionsCallback listener;

    public MenuItemRow item;

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public static MenuItemInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates item_article_view and returns it as this type; attachToRoot is passed to the
        // inflater unchanged.
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_article_view, root, attachToRoot, null);
    }
}
