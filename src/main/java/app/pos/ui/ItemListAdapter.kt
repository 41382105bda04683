package app.pos.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.LifecycleItemAdapter
import binding.BindingInflater
import binding.DataBindingUtil2
import app.ui.binding.ButtonImageBinding

/**
 * Starts with an empty item list; item events are passed to the given listener.
 */
class ItemListAdapter(itemEventsListener: ConnectorListener) : LifecycleItemAdapter<BindingBase>(itemEventsListener, listOf()) {
    // Inflates the item layout into its generated binding.
    override fun createBinding(viewType: Int, inflater: LayoutInflater?, parent: ViewGroup): DataBindingUtil2 {
        // viewType is ignored, so every row inflates the same layout into a ButtonImageBinding.
        return BindingInflater.inflate(inflater, 2131624257, parent, false, null) as ButtonImageBinding
    }
}
