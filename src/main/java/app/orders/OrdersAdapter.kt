/*
 * Shows production orders through the warehouse order item layout. Clicks go to the production
 * orders listener through the lifecycle adapter base.
 */
package app.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.LifecycleItemAdapter
import androidx.databinding.DataBindingUtil
import app.ui.binding.OrderItemBinding4 as OrderItemBinding
import mk.ebar.management.R
import mk.ebar.management.data.model.Order

class OrdersAdapter(
    items: List<Order>,
    itemClickListener: ProductionOrdersListener
) :
    LifecycleItemAdapter<Order>(itemClickListener, items) {

    override fun createBinding(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): OrderItemBinding = DataBindingUtil.inflate(inflater, R.layout.item_warehouse_order_view, parent, false)

    /**
     * A change in id, user, employee, quantity, status, comment or display text marks the row as
     * changed. Any other Order field can differ without causing a rebind.
     */
    override fun areContentsEqual(oldItem: Order, newItem: Order) =
        oldItem.id == newItem.id &&
        oldItem.userId == newItem.userId &&
        oldItem.employeeId == newItem.employeeId &&
        oldItem.quantity == newItem.quantity &&
        oldItem.status == newItem.status &&
        oldItem.comment == newItem.comment &&
        oldItem.displayText == newItem.displayText
}
