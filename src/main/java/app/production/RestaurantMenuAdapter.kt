/*
 * Adapter for menu rows that starts with an empty list and passes the given RestaurantMenuActions
 * listener to LifecycleItemAdapter. It inflates an ItemMenuBinding for every view type without
 * attaching it to the parent.
 */
package app.production

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.LifecycleItemAdapter
import app.ui.binding.ItemMenuBinding
import mk.ebar.management.data.model.RestaurantMenu

class RestaurantMenuAdapter(itemEventsListener: RestaurantMenuActions, parentId: Long) : LifecycleItemAdapter<RestaurantMenu>(itemEventsListener, emptyList()) {
    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding =
        ItemMenuBinding.inflate(inflater, parent, false)
}
