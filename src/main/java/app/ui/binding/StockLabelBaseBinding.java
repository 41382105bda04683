/*
 * Base binding for a stock popup view with a single label. It keeps the label text view and two
 * plain variables, a StockItemRow and an OrderItemEventsListener, and inflates the popup layout
 * through ViewDataBinding. With zero observable slots, the label changes only through explicit
 * rebinding.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.order.edit.OrderItemEventsListener;
import app.order.edit.StockItemRow;

public abstract class StockLabelBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_ID;

    public final TextView labelText;

    public StockItemRow mStockItem;
    public OrderItemEventsListener mStockType;

    static {
        DEFAULT_ID = 0;
    }

    public StockLabelBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView labelText) {
        super(_bindingComponent, _root, 0);
        this.labelText = labelText;
    }

    public static StockLabelBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Always inflates the stock item popup layout, whichever subclass binds to it.
        return inflateInternal(inflater, mk.ebar.management.R.layout.view_order_stock_item_popup, root, attachToRoot, null);
    }
}
