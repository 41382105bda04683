package app.order.edit

import android.content.DialogInterface
import app.util2.AppUtils.launchOnIo
import app.pos.OrderViewModel
import mk.ebar.management.data.model.Order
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

/**
 * Adds the product as a new item of the order, under its item refOrderItemId, from the active
 * POS's production department of the product's category; nothing is added when the POS has none.
 */
fun OrderViewModel.addOrderItem(order: Order, product: Product, refOrderItemId: Long) {
    val posId = activePosId
    val department = database.posProductionDao().getProductionDepartmentsByPosId(posId)
        .firstOrNull { it.productionCategoryId == product.productionCategoryId } ?: return
    val items = order.items.orEmpty() + createOrderItem(posId, order, department, product, parentItemId = refOrderItemId)
    updateOrder(order) { it.copy(displayText = buildDisplayText(order, items)).copyFrom(it).also { copy -> copy.items = items } }
}
