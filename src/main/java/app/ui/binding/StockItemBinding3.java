package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import app.order.edit.StockItemListener;
import b0.e_2;
import b0.l_2;
import mk.ebar.management.data.model.OrderItemStockItem;

/**
 * acceptButton is fixed at construction. The listener and the stock item are set afterwards and
 * may still be null.
 */
public abstract class StockItemBinding3 extends l_2 {
    public final ImageButton acceptButton;
    public StockItemListener mAcceptListener;
    public OrderItemStockItem mStockItem;

    public StockItemBinding3(e_2 component, View view, ImageButton imageButton) {
        super(component, view, 0);
        this.acceptButton = imageButton;
    }
}
