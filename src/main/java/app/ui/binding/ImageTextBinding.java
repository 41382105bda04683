/*
 * Declares the icon, title and subtitle handles of the item_local_pos_view layout, with public
 * slots for a POS item model and a grid-item listener. inflate() builds it through the
 * data-binding base class.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.restaurant.GridItemListener;
import app.restaurant.PosItem;

public abstract class ImageTextBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public GridItemListener itemHandler;
    public PosItem itemModel;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    public ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ImageView iconView, TextView titleView,
            TextView subtitleView) {
        // Zero observable local fields are tracked for this binding.
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The null last argument passes no custom binding component.
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_local_pos_view, root, attachToRoot, null);
    }
}
