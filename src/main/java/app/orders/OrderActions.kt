/*
 * Handles order actions from a receipt list. It keeps its fragment through a weak reference. The
 * order-again and cancel actions each show a dialog in that fragment's child fragment manager,
 * passing the order id as a one-element array. When the fragment has been collected, those actions
 * do nothing.
 */
package app.orders

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.pos.OrderViewModel
import app.receipt.OrderActionsListener
import app.ui.FragmentHost
import app.ui.ItemEventListener
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.ReceiptOrders
import java.lang.ref.WeakReference

class OrderActions(fragment: Fragment, private val listFragment: Fragment, @get:JvmName("posRepositoryValue") val posRepository: OrderViewModel) : ItemEventListener<ReceiptOrders>, OrderActionsListener {

    /**
     * The JvmName on the property's getter stops it from clashing with this interface override,
     * which has the same JVM name.
     */
    override fun getPosRepository(): OrderViewModel = posRepository

    /**
     * The reference is weak, so this object does not keep the fragment alive.
     */
    val fragmentRef = WeakReference(fragment)

    /** The fragment as the host whose lifecycle the order dialogs follow. */
    val bridge: FragmentHost? get() = fragmentRef.get() as? FragmentHost
    /**
     * requireContext throws unless the fragment is attached, so this object must be built while it
     * is attached.
     */
    val appContext = fragment.requireContext().applicationContext

    override fun onItemClick(view: View, item: ReceiptOrders) {

    }

    override fun onOrderAgainClick(order: Order) {
        val fragment = fragmentRef.get() ?: return
        val fm = fragment.childFragmentManager

        val dialog = OrderDialogFragment2()
        dialog.arguments = Bundle().apply {
            // A single id goes in as an array, for example order 15 gives [15].
            putLongArray("order_ids", listOf(order.id).toLongArray())
            putBoolean("order_again_show_receipt", true)
        }

        dialog.show(fm, "order_again")
    }

    override fun cancelOrder(order: Order) {
        val fragment = fragmentRef.get() ?: return
        val fm = fragment.childFragmentManager

        val dialog = OrderDialogFragment()
        dialog.arguments = Bundle().apply {
            putLongArray("order_ids", listOf(order.id).toLongArray())
        }

        dialog.show(fm, "cancel_orders")
    }

    override fun release() {
    }
}
