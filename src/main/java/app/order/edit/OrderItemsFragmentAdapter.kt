/*
 * List adapter for grouped order items. Every GroupOrderItems row is inflated from
 * OrderListBinding regardless of view type, and item events go to an OrderItemClickHandler2 built
 * from the view model and order.
 */
package app.order.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import app.pos.OrderViewModel
import app.ui.LifecycleItemAdapter
import app.ui.binding.OrderListBinding
import mk.ebar.management.data.model.Order

class OrderItemsFragmentAdapter : LifecycleItemAdapter<GroupOrderItems> {

    constructor(pos: OrderViewModel, order: Order) : super(OrderItemClickHandler2(pos, order))

    override fun createBinding(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): androidx.databinding.ViewDataBinding {
        // The view is not attached to parent here; the list attaches it itself.
        val binding = OrderListBinding.inflate(inflater, parent, false)
        return binding
    }
}
