package app.pos

import mk.ebar.management.data.model.Order

/**
 * Gives a copy of the order with the new comment, so that the live list sees a changed order; the
 * items and names loaded with it are carried over.
 */
class OrderCommentUpdater(private val comment: String, private val kind: Int) : (Order) -> Order {
    override fun invoke(order: Order): Order = order.copy(comment = comment).also {
        it.items = order.items
        it.menuItemName = order.menuItemName
        it.optionsAvailable = order.optionsAvailable
    }
}
