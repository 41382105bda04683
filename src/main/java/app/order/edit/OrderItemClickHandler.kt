/*
 * Handles taps on optional group rows in the order editor by changing the order through the shared
 * OrderViewModel. If the row's order item has quantity zero, it updates that item with a
 * PosMapperFunction. If the row has no order item, it launches an AddOrderItemTask in the
 * background. Otherwise it updates the existing item with InputDialog2. In the first two cases, a
 * group whose maxQuantity is 1.0 first passes the order through ResetGroupItemsMapper with the ids
 * of every item in the group.
 */
package app.order.edit

import android.util.LruCache
import android.view.View
import app.coroutines.SynchronizedLazyImpl
import app.pos.AddOrderItemTask
import app.pos.DispatchLambda
import app.pos.OrderViewModel
import app.pos.ResetGroupItemsMapper
import app.printing.PosMapperFunction
import app.sync.RefreshedSupplier
import app.ui.ItemEventListener
import app.util2.AppUtils
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderItem

class OrderItemClickHandler(
    val pos: OrderViewModel,
    val order: Order
) : ItemEventListener<GroupItemOrderItem> {

    val adapter = SynchronizedLazyImpl(RefreshedSupplier(this, 1))
    /**
     * Holds at most 20 StockItemAdapter entries keyed by Long, evicting the least recently used.
     */
    internal val cache = LruCache<Long, StockItemAdapter>(20)

    override fun onItemClick(view: View, item: GroupItemOrderItem) {
        val isOptional = item.isOptional
        // Taps on non-optional rows are ignored.
        if (!isOptional) return
        val orderItem = item.orderItem
        // A null order item falls through to the else branch, because null == 0.0 is false.
        if (orderItem?.quantity == 0.0) {
            val group = item.group
            if (item.maxQuantity == 1.0) {
                pos.updateOrder(
                    order,
                    ResetGroupItemsMapper(
                        order,
                        ArrayList(group.items.map { groupItem ->
                            groupItem.id
                        })
                    )
                )
            }
            // orderItem is non-null here since its quantity compared equal to 0.0. The mapper's
            // result is cast to OrderItem.
            pos.updateOrderItem(order, orderItem.id) { PosMapperFunction(2)(it) as OrderItem }
        } else {
            if (orderItem == null) {
                if (item.maxQuantity == 1.0) {
                    val group = item.group
                    pos.updateOrder(order, ResetGroupItemsMapper(
                        order,
                        ArrayList(group.items.map {
                            it.id
                        })
                    ))
                }
                // The DispatchLambda wraps the tapped view and is handed to the task as its
                // callback.
                val dispatch = DispatchLambda(view, 1)
                AppUtils.launchOnIoNamed(
                    "addOrderItem",
                    AddOrderItemTask(
                        order,
                        item.groupItem,
                        pos,
                        dispatch,
                        null
                    )
                )
            } else {
                pos.updateOrderItem(order, orderItem.id, InputDialog2())
            }
        }
    }

    override fun release() {
    }
}
