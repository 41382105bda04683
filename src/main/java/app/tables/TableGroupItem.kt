package app.tables

import androidx.lifecycle.C_2

class TableGroupItem(
        key: Long,
        val group: String,
        val tables: C_2<List<ListItem>?>?,
        val eventsListener: OrderViewModel,
        itemReorder: C_2<Boolean>?,
        reorder: C_2<Boolean>
): ReorderableItem(key, itemReorder) {
    /**
     * Each group builds its own adapter, once per item instance.
     */
    val adapter = TablesReorderAdapter(listener = eventsListener, reorder = reorder)

    override fun areItemsTheSame(other: BaseItem) =
            (other as? TableGroupItem)?.let { it.key == this.key && it.group == this.group && it.reorder == this.reorder }
                    ?: equals(other)

    /**
     * The group is mixed in so equal keys in different groups get different ids.
     */
    override fun getItemIdCode(): Long =
            key * 31 + group.hashCode()
}
