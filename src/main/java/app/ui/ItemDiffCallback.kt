/*
 * DiffUtil callback that compares the adapter's current items, as the old list, with a new list.
 * Identity comes from isSameItem and contents from areContentsSame. It reads adapter.items on
 * every call, so it holds only until that list is replaced.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import mk.ebar.management.data.model.UniqueItem

internal class ItemDiffCallback(private val adapter: BaseLifecycleAdapter<UniqueItem>, private val newItems: List<UniqueItem>) : DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.areContentsSame(adapter.items[oldItemPosition], newItems[newItemPosition])

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition].isSameItem(newItems[newItemPosition])

    override fun getOldListSize() = adapter.items.size

    override fun getNewListSize() = newItems.size
}
