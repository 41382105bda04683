/*
 * Keeps the ids of ORDERING orders in the RecyclerView's tag, and posts a scroll to the top when a
 * list brings an ordering id the previous call had not stored.
 */
package app.receipt

import androidx.recyclerview.widget.RecyclerView
import mk.ebar.management.R
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.UniqueItem

fun RecyclerView.trackOrderingIds(
    items: List<UniqueItem>?,
) {
    if (!items.isNullOrEmpty()) {
        val oldIds = getTag(R.id.view_tag_key) as? List<Long>
        val newIds = (items.filterIsInstance<Order>().filter {
            it.status == OrderStatus.ORDERING
        }).map {
            it.id
        }
        setTag(R.id.view_tag_key, newIds)
        // The first call has no stored ids, so it only stores them and does not scroll.
        if (oldIds != null && newIds.isNotEmpty() && newIds.any { itemId -> !(itemId in oldIds) }) {
            post(ScrollToTopRunnable(this))
        }
    }
}
