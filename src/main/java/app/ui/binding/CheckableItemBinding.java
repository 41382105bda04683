/*
 * Declares the checkbox and label handles of the view_order_stock_item_checkbox layout, with
 * public slots for a stock-item row model and an order-item events listener. inflate() builds it
 * through the data-binding base class.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.order.edit.OrderItemEventsListener;
import app.order.edit.StockItemRow;

public abstract class CheckableItemBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public StockItemRow rowModel;
    public OrderItemEventsListener rowHandler;
    public final CheckBox checkBox;
    public final TextView labelView;

    public CheckableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, CheckBox checkBox, TextView labelView) {
        // The 0 means the base class tracks no observable local fields for this binding.
        super(bindingComponent, view, 0);
        this.checkBox = checkBox;
        this.labelView = labelView;
    }

    public static CheckableItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The null last argument passes no custom binding component.
        return inflateInternal(inflater, mk.ebar.management.R.layout.view_order_stock_item_checkbox, root, attachToRoot, null);
    }
}
