/*
 * Row wrapper for an order item's stock item, whose list identity code is taken directly from that
 * stock item.
 */
package app.order.edit

import mk.ebar.management.data.model.OrderItemStockItem

class StockItemRow : UniqueItemBase {

    val stockItem: OrderItemStockItem

    constructor(orderItemStockItem: OrderItemStockItem) {
        stockItem = orderItemStockItem
    }

    override val itemIdCode: Long get() {
        return stockItem.itemIdCode
    }
}
