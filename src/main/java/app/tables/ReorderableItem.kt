package app.tables

import androidx.lifecycle.C_2

open class ReorderableItem(val key: Long, val reorder: C_2<Boolean>?): BaseItem() {
    override fun areItemsTheSame(other: BaseItem) =
            (other as? ReorderableItem)?.let { it.key == this.key && it.reorder == this.reorder } ?: super.equals(other)

    /**
     * The id is the raw key; TableGroupItem replaces it with one that mixes in the group.
     */
    override fun getItemIdCode(): Long = key
}
