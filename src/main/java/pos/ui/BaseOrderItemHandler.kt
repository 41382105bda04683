/*
 * Changes an order's quantity through the shared ReceiptManager and asks before a step would bring
 * it to zero. changeQuantity gets the new value from creaseQuantity on the current configs. A
 * nonzero result goes straight to updateQuantity. A zero result opens a dialog whose confirm
 * button holds an OrderDialogClickListener with action 0, which calls removeOrder. release and
 * onItemClick are final and empty.
 */
package pos.ui

import android.app.AlertDialog
import android.view.View
import app.pos.ReceiptManager
import app.receipt.NoteActionsListener
import app.receipt.OrderActionsListener
import app.ui.ItemEventListener
import mk.ebar.management.R
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.creaseQuantity

abstract class BaseOrderItemHandler(
    @get:JvmName("posRepositoryValue") val posRepository: ReceiptManager
) : OrderActionsListener, ItemEventListener<UniqueItem>, NoteActionsListener {

    /**
     * The JvmName on the property getter keeps it from clashing with this interface override of
     * the same JVM name.
     */
    override fun getPosRepository(): ReceiptManager = posRepository

    fun changeQuantity(view: View, order: Order, increaseQuantity: Boolean) {

        val qty = posRepository.configs.value.creaseQuantity(order.quantity, increaseQuantity)
        when {
            // Only an exact 0.0 takes the delete path. Cancel has a null listener, so it just
            // closes the dialog and leaves the order unchanged.
            qty == 0.0 -> {
                AlertDialog.Builder(view.context)
                    .setTitle(view.context.getString(R.string.management_order_delete_all_title))
                    .setMessage("${order.displayTextSimple}?")
                    .setNeutralButton(R.string.cancel, null)
                    .setPositiveButton(R.string.management_order_delete_all_confirm, OrderDialogClickListener(0, this, order))
                    .create()
                    .show()
            }

            else -> {
                posRepository.updateQuantity(order, qty)
            }
        }
    }

    final override fun release() {

    }

    final override fun onItemClick(view: View, item: UniqueItem) {

    }
}
