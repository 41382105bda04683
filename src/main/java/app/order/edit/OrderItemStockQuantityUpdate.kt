/*
 * Builds a copy of an order item in which the stock entries of one stock type take a new adjusted
 * quantity.
 */
package app.order.edit

import mk.ebar.management.data.model.OrderItem
import mk.ebar.management.data.model.OrderItemStockItem

internal class OrderItemStockQuantityUpdate(val stockItem: OrderItemStockItem, val quantity: Double) : (OrderItem) -> OrderItem {

    override fun invoke(oldItem: OrderItem): OrderItem {
        return oldItem.copy().copyFrom(oldItem).also {
            it.stockItems = oldItem.stockItems?.map { si ->
                if (si.stockTypeId == stockItem.stockTypeId) {
                    // Every entry with that stock type is replaced; a null stock list stays null.
                    si.copy(adjQuantity = quantity).also { newItem ->
                        newItem.stockType = si.stockType
                        newItem.productItem = si.productItem
                    }
                } else {
                    si
                }
            }
        }
    }
}
