/*
 * Base type for the receipt group bottom layout, with a static helper that inflates that layout
 * and returns its binding.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBindingBase extends ViewDataBinding {

    public EmptyStateBindingBase(final Object _bindingComponent, View _root, final int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static final int DEFAULT_INDEX = 0;

    public static EmptyStateBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates view_receipt_orders_group_item_bottom with no binding component; attachToRoot
        // decides whether the new view is added to root.
        return inflateInternal(inflater, mk.ebar.management.R.layout.view_receipt_orders_group_item_bottom, root, attachToRoot, null);
    }
}
