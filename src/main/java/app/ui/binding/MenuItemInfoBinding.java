package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import pos.ui.ItemActionsCallback;
import pos.ui.MenuItemRow;

/** Data binding wiring for MenuItemInfo. */
public abstract class MenuItemInfoBinding extends b0.l_2 {
    /**
     * MenuItemCardBinding writes the item's display price into this view.
     */
    public final TextView titleText;
    public MenuItemInfoBinding(b0.e_2 _bindingComponent, View _root, TextView titleText)
              {
        // The 1 matches slot 0, the only one MenuItemCardBinding passes to t() and checks in k().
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
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_article_view, root, attachToRoot, null);
    }
}
