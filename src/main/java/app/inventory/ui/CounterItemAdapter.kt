/*
 * List adapter for the counter rows: it starts empty, sends row events to the given listener, and
 * inflates every row from the same table layout whatever the view type.
 */
package app.inventory.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.LifecycleItemAdapter
import app.ui.binding.TableBaseBinding

class CounterItemAdapter(eventsListener: TicketPrintListener) :
    LifecycleItemAdapter<InventoryCounterInfo>(eventsListener,
        emptyList()
    ) {
    override fun createBinding(
        viewType: Int,
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ViewDataBinding {
        return TableBaseBinding.inflate(layoutInflater, parent, false)
    }
}
