/*
 * Callback that receives the new adjusted quantity chosen for an order stock item.
 */
package app.order.edit;

import mk.ebar.management.data.model.OrderItemStockItem;

public interface AdjQuantityListener {

    void onAdjQuantityChange(OrderItemStockItem item, double quantity);
}
