/*
 * Listener for a stock-item screen: it receives quantity changes as an AdjQuantityListener does,
 * plus clicks on accept.
 */
package app.order.edit;

import android.view.View;

import mk.ebar.management.data.model.OrderItemStockItem;

public interface StockItemListener extends AdjQuantityListener {

    @Override
    void onAdjQuantityChange(OrderItemStockItem item, double quantity);

    void onAcceptClick(View view);
}
