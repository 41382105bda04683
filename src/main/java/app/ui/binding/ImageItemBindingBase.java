/*
 * Keeps the image view given by a subclass and leaves handler and viewModel as public fields for
 * others to set. inflate() builds the restaurant item layout with no binding component. The base
 * class reserves no observable field slots, so no live value can be registered through this
 * binding.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.ui.ItemEventListener;
import app.restaurant.RestaurantItem;

/**
 * Base for an image item bound to a RestaurantItem, with a ItemEventListener handler.
 */
public abstract class ImageItemBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int NONE;

    public ItemEventListener handler;

    public final ImageView image;

    public RestaurantItem viewModel;

    static {
        NONE = 0;
    }

    public ImageItemBindingBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageView imageView) {
        super(dataBindingComponent, view, 0);
        this.image = imageView;
    }

    public static ImageItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_restaurant_view, root, attachToRoot, null);
    }
}
