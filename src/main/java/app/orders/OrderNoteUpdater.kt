/*
 * Saves a note string as the comment of the order captured at construction.
 */
package app.orders

import app.pos.OrderViewModel
import mk.ebar.management.data.model.Order

class OrderNoteUpdater(private val posRepository: OrderViewModel, private val order: Order) : (String) -> Unit {
    override fun invoke(note: String) {
        posRepository.setOrderComment(order, note)
    }
}
