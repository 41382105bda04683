/*
 * Two callbacks chosen by kind. Kind 0 stores a loaded table, possibly null, on a ReceiptViewModel
 * target. Any other kind opens the order options dialog on a FragmentManager target.
 */
package pos.ui

import android.os.Bundle
import app.order.edit.OrderItemsDialogFragment
import androidx.fragment.app.FragmentManager
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.RestaurantTable

class MultiActionLambda(val target: Any, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as ReceiptViewModel).table = p1 as RestaurantTable?
                Unit
            }
            else -> {
                val order = p1 as Order
                // Orders without options open nothing.
                if (order.optionsAvailable) {
                    val receiptId = order.receiptId
                    val orderId = order.id
                    val fragmentManager = target as FragmentManager
                    val dialog = OrderItemsDialogFragment()
                    val bundle = Bundle()
                    bundle.putLong("receipt_id", receiptId)
                    bundle.putLong("order_id", orderId)
                    dialog.arguments = bundle
                    dialog.show(fragmentManager,
                        "order_options_${receiptId}_${orderId}")
                }
                Unit
            }
        }
    }
}
