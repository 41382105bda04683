/*
 * Wraps an order with all its items, deleted ones included; pricing uses only non-deleted items,
 * while equality and hashing use the full list.
 */
package mk.ebar.management.data.model

import math.round
import math.calculateRemaining

class ReceiptOrder(val order: Order, private val allItems: List<OrderItem>) : UniqueItem {
    override val itemIdCode: Long
        get() = order.itemIdCode

    /**
     * Sums price times quantity per non-deleted item, passing each with its discount through
     * calculateRemaining, then rounds the total.
     */
    fun calcPricePerItem(): Double {
        var totalNoTax = 0.0
        for (item in items) {
            val recipeNoTax = item.price * item.quantity
            totalNoTax += calculateRemaining(item.discount, recipeNoTax, 0.0)
        }
        return totalNoTax.round()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceiptOrder) return false
        if (!order.isSame(other.order)) return false

        return allItems.areSameOrderItems(other.allItems)
    }

    /**
     * Rebuilt on every access.
     */
    val items: List<OrderItem> get() = allItems.filter { !it.isDeleted }

    override fun hashCode(): Int {
        var result = order.hashCode()
        result = 31 * result + allItems.hashCode()
        return result
    }
}
