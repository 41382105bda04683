/*
 * This recycler adapter shows order-again items and inflates every row from the order_item layout,
 * whatever the view type. Clicks go to an OrderAgainClickHandler, and the list starts empty.
 */
package app.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.LifecycleItemAdapter
import app.ui.binding.OrderItemBinding
import mk.ebar.management.R

public class OrderListAdapter2 : LifecycleItemAdapter<OrderAgainItem>(OrderAgainClickHandler(), emptyList()) {
    public override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        return DataBindingUtil.inflate<OrderItemBinding>(inflater, R.layout.order_item, parent, false)
    }
}
