/*
 * Abstract base for a stock item row binding. It holds the accept button and two variables, the
 * listener and the stock item, which StockAdjustItemBinding sets and reads, and it reserves no
 * observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import app.order.edit.StockItemListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import mk.ebar.management.data.model.OrderItemStockItem;

public abstract class StockItemBinding3 extends ViewDataBinding {
    public final ImageButton acceptButton;
    public StockItemListener mAcceptListener;
    public OrderItemStockItem mStockItem;

    public StockItemBinding3(DataBindingComponent component, View view, ImageButton imageButton) {
        super(component, view, 0);
        this.acceptButton = imageButton;
    }
}
