/*
 * Removes one order, matched by id, from the order list held for its receipt.
 */
package app.pos

import mk.ebar.management.data.model.Order

class OrderReceiptListJob(
    private val owner: ReceiptManager,
    private val order: Order,
) {
    suspend operator fun invoke() {
        val receipt = owner.getReceiptOrders(order.receiptId)
        // A null list counts as empty, and a new list is assigned rather than changed in place.
        receipt.value = (receipt.value ?: emptyList())
            .toMutableList()
            .apply {
                removeAll { it.id == order.id }
            }
    }
}
