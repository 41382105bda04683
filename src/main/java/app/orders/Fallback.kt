/*
 * Runs one of two callbacks, chosen by the type code given at construction. Code 0 takes a network
 * reachability result for the orders activity, and code 1 opens the item options dialog for one
 * order. Any other code throws. The owner and extra arguments are cast differently for each code,
 * so they must match it or a ClassCastException follows.
 */
package app.orders

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import app.order.edit.OrderItemsDialogFragment
import mk.ebar.management.R
import mk.ebar.management.data.model.Order
import mk.ebar.management.ui.pos.PoSOrdersActivity

class PosOrdersViewModel_fetchReceiptsForPosRestaurant(private val type: Int, private val owner: Any?, private val extra: Any?) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // A null or non-Boolean value fails this cast.
                val reachable = value as Boolean
                val activity = owner as PoSOrdersActivity
                // The progress dialog and toast are touched only while the activity is neither
                // finishing nor destroyed; otherwise the result is dropped.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    (extra as ProgressDialog).dismiss()
                    if (reachable) {
                        Log.i("OrdersActivity", "Network reachable!")
                    } else {
                        Toast.makeText(activity, R.string.network_not_reachable, Toast.LENGTH_LONG).show()
                    }
                }
            }
            1 -> {
                val order = extra as Order
                val receiptId = order.receiptId
                val orderId = order.id
                val fragmentManager = owner as FragmentManager
                val dialog = OrderItemsDialogFragment()
                // The dialog receives both ids through its arguments under these two keys.
                dialog.arguments = Bundle().apply {
                    putLong("receipt_id", receiptId)
                    putLong("order_id", orderId)
                }
                // The tag holds both ids, so receipt 7 with order 15 gives "order_options_7_15".
                dialog.show(fragmentManager, "order_options_" + receiptId + "_" + orderId)
            }
            else -> throw IllegalArgumentException("kind")
        }
    }

}
