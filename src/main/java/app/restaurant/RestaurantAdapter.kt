/*
 * Shows RestaurantItem values in a list adapter that starts with no items, forwards item events to
 * the given listener and inflates an ImageItemBindingBase for every view type.
 */
package app.restaurant

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.LifecycleItemAdapter
import app.ui.binding.ImageItemBindingBase
import kotlin.collections.emptyList

class RestaurantAdapter(clickListener: app.ui.ItemEventListener<RestaurantItem>) :
    LifecycleItemAdapter<RestaurantItem>(clickListener, emptyList()) {
    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ImageItemBindingBase =
        ImageItemBindingBase.inflate(inflater, parent, false)

}
