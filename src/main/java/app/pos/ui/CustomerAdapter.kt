/*
 * Lists Customer items, starting from an empty list, and passes the given DatabaseItemListener on
 * to LifecycleItemAdapter.
 */
package app.pos.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.LifecycleItemAdapter
import app.ui.binding.ItemCustomerBinding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import mk.ebar.management.data.model.Customer

class CustomerAdapter(
    itemEventsListener: DatabaseItemListener
) : LifecycleItemAdapter<Customer>(
    itemEventsListener, emptyList(),
) {

    /**
     * Every view type inflates the same layout without attaching it to the parent. The cast throws
     * if that layout's binding is not ItemCustomerBinding.
     */
    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, 2131624069, parent, false) as ItemCustomerBinding
}
