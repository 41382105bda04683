/*
 * Holds a list row's more and select buttons along with order and listener references for a
 * subclass to bind. The constructor only stores the two buttons.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import app.orders.ProductionOrdersListener;
import mk.ebar.management.data.model.Order;

public abstract class OrderItemBinding4 extends androidx.databinding.ViewDataBinding {

    public final ImageButton moreButton;
    public final Button selectButton;
    public ProductionOrdersListener orderModel;
    public Order order;

    public OrderItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageButton moreButton, Button selectButton) {
        // Zero observable slots are reserved, so nothing in this layout is observed for changes.
        super(bindingComponent, root, 0);
        this.moreButton = moreButton;
        this.selectButton = selectButton;
    }

}
