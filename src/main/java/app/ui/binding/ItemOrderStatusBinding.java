/*
 * Abstract binding base for a search result row with an icon and three text views. Its SearchItem
 * reaches the views only through the abstract setItem(), and getItem() returns the last item
 * stored in mItem.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.customersearch.SearchItem;

public abstract class ItemOrderStatusBinding extends androidx.databinding.ViewDataBinding {
    public ItemOrderStatusBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root,
            ImageView Icon,TextView Title,TextView Subtitle,TextView Detail) {
        // Zero local field slots: the item is a plain variable, not an observed one.
        super(_bindingComponent, root, 0);
        this.mIcon = Icon;
        this.mTitle = Title;
        this.mSubtitle = Subtitle;
        this.mDetail = Detail;
    }
    public final ImageView mIcon;
    public final TextView mTitle;
    public final TextView mSubtitle;
    public final TextView mDetail;
    public SearchItem mItem;
    public abstract void setItem(SearchItem Item);
    public static final int sDefaultIndex = 0;

    public static ItemOrderStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.item_autocomplete_customer_view with a null binding component.
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_autocomplete_customer_view, root, attachToRoot, null);
    }

    public SearchItem getItem() {
        return mItem;
    }
}
