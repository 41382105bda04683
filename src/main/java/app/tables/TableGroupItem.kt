/*
 * Row for one table group that owns its own nested TablesReorderAdapter, which forwards row events
 * to the given OrderViewModel. itemReorder feeds the inherited reorder comparison, while reorder
 * is bound into the nested rows.
 */
package app.tables

import androidx.lifecycle.MutableLiveData
import app.ui.LifecycleItemAdapter
import mk.ebar.management.data.model.UniqueItem

class TableGroupItem(
        key: Long,
        val group: String,
        val tables: MutableLiveData<List<ListItem>?>?,
        val eventsListener: OrderViewModel,
        itemReorder: MutableLiveData<Boolean>?,
        reorder: MutableLiveData<Boolean>
): ReorderableItem(key, itemReorder) {
    val adapter: LifecycleItemAdapter<UniqueItem> = TablesReorderAdapter(listener = eventsListener, reorder = reorder)

    override fun areItemsTheSame(other: BaseItem) =
            (other as? TableGroupItem)?.let { it.key == this.key && it.group == this.group && it.reorder == this.reorder }
                    ?: equals(other)

    /**
     * Key 2 with group "A" (hash 65) gives 2 * 31 + 65 = 127.
     */
    override val itemIdCode: Long get() =
            key * 31 + group.hashCode()
}
