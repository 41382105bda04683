/*
 * Abstract binding with a single remove button, plus slots for an order stock item and its
 * listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import app.order.edit.StockItemListener;
import mk.ebar.management.data.model.OrderItemStockItem;

public abstract class StockItemBinding extends androidx.databinding.ViewDataBinding {
    public OrderItemStockItem stockItem;
    public StockItemListener stockHandler;
    public final ImageButton removeButton;

    public StockItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ImageButton removeButton) {
        // Zero observable local fields are tracked for this binding.
        super(bindingComponent, view, 0);
        this.removeButton = removeButton;
    }
}
