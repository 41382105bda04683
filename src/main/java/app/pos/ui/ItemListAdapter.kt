/*
 * Adapter for FiscalPrinterItem rows that starts with an empty list. It hands its
 * ConnectorListener to the base class as an item event listener.
 */
package app.pos.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.LifecycleItemAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.ItemEventListener
import app.ui.binding.ButtonImageBinding

/**
 * At runtime the listener cast checks only ItemEventListener, not its type argument.
 */
@Suppress("UNCHECKED_CAST")
class ItemListAdapter(itemEventsListener: ConnectorListener) : LifecycleItemAdapter<FiscalPrinterItem>(itemEventsListener as ItemEventListener<FiscalPrinterItem>, listOf()) {
    // Inflates the item layout into its generated binding.
    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        // attachToRoot is false, so parent only supplies layout params. The cast throws if the
        // inflated binding is not ButtonImageBinding.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, 2131624257, parent, false) as ButtonImageBinding
    }
}
