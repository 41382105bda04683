package app.order.edit

import android.content.DialogInterface
import app.util2.AppUtils.launchOnIo
import mk.ebar.management.data.model.Product

internal class AddProductClickListener(val products: List<Product>, val listener: OrderItemEventsListener, val groupItem: GroupItemOrderItem) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            // which is the index of the chosen dialog entry, so products must be in the same order
            // as the list shown.
            val product = products[which]
            val service = listener.service
            // Throws if the group item has no order item. This value is read before the IO launch.
            val refOrderItemId = groupItem.orderItem!!.id
            val order = listener.order
            launchOnIo("addOrderItem") {
                service.addOrderItem(order, product, refOrderItemId)
            }
        }
    }
