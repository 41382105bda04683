/*
 * Long-press handler that opens a text input dialog prefilled with the order's comment, wiring in
 * a clear function and a note updater for that order.
 */
package app.orders

import android.view.View
import app.pos.OrderViewModel
import app.ui.dialog.TextInputDialog
import mk.ebar.management.data.model.Order

internal class OrderCommentLongClickListener(
    private val posRepository: OrderViewModel,
    private val view: View,
    private val order: Order
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // With no profile loaded, returning false leaves the long press unconsumed.
        if (posRepository.profile.value == null) return false
        val context = view.context
        val comment = order.comment
        TextInputDialog(context, 2132017435, 2132017436, 1, comment, OrderClearFunction(posRepository, order),
            OrderNoteUpdater(posRepository, order))

        return true
    }
}
