/*
 * Turns check-box toggles into quantity changes for one order stock item. Checking reports
 * checkedQuantity and unchecking reports uncheckedQuantity to the listener.
 */
package app.order.edit;

import android.widget.CompoundButton;

import mk.ebar.management.data.model.OrderItemStockItem;

public final class AdjQuantityCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final OrderItemStockItem item;
    public final AdjQuantityListener listener;
    public final double checkedQuantity;
    public final double uncheckedQuantity;

    public AdjQuantityCheckListener(OrderItemStockItem item, AdjQuantityListener listener, double v1, double v2) {
        this.item = item;
        this.listener = listener;
        this.checkedQuantity = v1;
        this.uncheckedQuantity = v2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        final OrderItemStockItem item = this.item;

        // The item counts as checked when its adjusted quantity is above zero.
        final boolean itemChecked = item.getAdjQuantity() > (double) 0;

        // A toggle that matches the item's current state reports nothing, so setting the box to
        // agree with the item raises no change.
        if (checked == itemChecked) return;

        final double quantity = checked ? checkedQuantity : uncheckedQuantity;

        listener.onAdjQuantityChange(item, quantity);
    }
}
