/*
 * Binds orders to order_item rows through data binding and hands the click listener to
 * LifecycleItemAdapter. Two orders count as equal in content when their id, user, employee,
 * quantity, status, display text and comment all match. A difference only in other fields is not
 * treated as a content change.
 */
package app.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.LifecycleItemAdapter
import app.ui.binding.OrderItemBinding
import mk.ebar.management.R
import mk.ebar.management.data.model.Order

internal class OrderListAdapter(items: List<Order>, itemClickListener: OrderItemClickListener) :
    LifecycleItemAdapter<Order>(itemClickListener, items) {
    override fun createBinding(viewType: Int, layoutInflater: LayoutInflater, parent: ViewGroup): OrderItemBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.order_item, parent, false, null)

    override fun areContentsEqual(oldItem: Order, newItem: Order) =
        oldItem.id == newItem.id && oldItem.userId == newItem.userId && oldItem.employeeId == newItem.employeeId &&
            oldItem.quantity == newItem.quantity && oldItem.status == newItem.status &&
            oldItem.displayText == newItem.displayText && oldItem.comment == newItem.comment
}
