/*
 * Opens the order items dialog for one order, with the callback argument ignored. firstArg must be
 * a FragmentManager and secondArg an Order, otherwise the casts throw.
 */
package app.orders

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.order.edit.OrderItemsDialogFragment
import mk.ebar.management.data.model.Order

class MixedCallbacks(
    private val caseIndex: Int,
    private val firstArg: Any?,
    private val secondArg: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val order = secondArg as Order
                val itemsFragment = OrderItemsDialogFragment()
                itemsFragment.arguments = Bundle().apply {
                    putLong("receipt_id", order.receiptId)
                    putLong("order_id", order.id)
                }
                itemsFragment.show(
                    firstArg as FragmentManager,
                    "order_options_${order.receiptId}_${order.id}"
                )
                Unit
            }
            else -> throw IllegalArgumentException("kind")
        }
}
