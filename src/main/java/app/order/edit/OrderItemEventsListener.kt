/*
 * Turns stock row events into order changes: clicks go to the default item handler, and a changed
 * adjusted quantity updates the order item through OrderItemStockQuantityUpdate.
 */
package app.order.edit

import android.view.View
import app.pos.OrderViewModel
import app.ui.ItemEventListener
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderItemStockItem
import mk.ebar.management.data.model.UniqueItem

internal class OrderItemEventsListener(val service: OrderViewModel, val order: Order) : ItemEventListener<UniqueItem>, AdjQuantityListener {
            override fun onItemClick(view: View, item: UniqueItem) {
                // Items must be UniqueItemBase, or the cast throws.
                ItemEventListener.DefaultItemEvents.onItemClick(view, item as UniqueItemBase)
            }

            override fun release() {}

            override fun onAdjQuantityChange(item: OrderItemStockItem, quantity: Double) {
                service.updateOrderItem(order, item.orderItemId, OrderItemStockQuantityUpdate(item, quantity))
            }
        }
