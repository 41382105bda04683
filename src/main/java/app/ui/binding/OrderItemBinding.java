/*
 * Holds the four views of an order-again row and the item and click handler bound to them. inflate
 * builds the binding from item_order_again through the data binding library, which returns the
 * concrete subclass generated for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.orders.OrderAgainClickHandler;
import app.orders.OrderAgainItem;

/**
 * Base of an order-again row (item_order_again): the check box, the increment, details and decrement texts, with the item and the click handler it binds.
 */
public abstract class OrderItemBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final TextView incrementButton;
    public final TextView detailsView;
    public final TextView decrementButton;
    public OrderAgainItem item;
    public OrderAgainClickHandler clickHandler;

    public OrderItemBinding(DataBindingComponent _bindingComponent, View _root, CheckBox checkBox, TextView incrementButton, TextView detailsView, TextView decrementButton) {
        // Reserves one local field slot for an observable that the subclass watches.
        super(_bindingComponent, _root, 1);
        this.checkBox = checkBox;
        this.incrementButton = incrementButton;
        this.detailsView = detailsView;
        this.decrementButton = decrementButton;
    }

    /**
     * The null passes no DataBindingComponent, so the default one applies; with attachToRoot
     * false, the caller must add the row to its parent.
     */
    public static OrderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_order_again, root, attachToRoot, null);
    }
}
