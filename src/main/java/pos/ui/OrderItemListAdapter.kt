/*
 * Shows message rows, starting from an empty list. getItemType maps SenderAppMessageItem to view
 * type 0 (TimedItemBinding) and SenderAppMessageLabel to type 1 (StatusTextBinding). Any other
 * ItemMarker falls back to type 0.
 */
package pos.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.LifecycleItemAdapter
import app.ui.binding.StatusTextBinding
import app.ui.binding.TimedItemBinding
import mk.ebar.management.data.model.UniqueItem

class OrderItemListAdapter(
    itemEventsListener: ItemClickCallback
) : LifecycleItemAdapter<UniqueItem>(itemEventsListener, emptyList()) {
    /**
     * The types here must match getItemType; any other type throws.
     */
    override fun createBinding(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = when (viewType) {
        0 -> TimedItemBinding.inflate(inflater, parent, false)
        1 -> StatusTextBinding.inflate(inflater, parent, false)
        else -> throw Exception("Not implemented view-type $viewType")
    }

    override fun getItemType(item: UniqueItem): Int {
        // An item that is not an ItemMarker throws ClassCastException.
        return when(item as ItemMarker) {
            is SenderAppMessageItem -> 0
            is SenderAppMessageLabel -> 1
            else -> 0
        }
    }
}
