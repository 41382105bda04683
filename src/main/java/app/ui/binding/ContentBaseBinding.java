package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import app.order.edit.EmptyOrderRow;
import app.order.edit.OrderItemEventsListener;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding an order-edit listener and an EmptyOrderRow view model; it forwards its constructor
 * arguments to ViewDataBinding unchanged.
 */
public abstract class ContentBaseBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public OrderItemEventsListener listener;
    public EmptyOrderRow viewModel;

    public ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ContentBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.view_order_item_add_addition, root, attachToRoot, null);
    }
}
