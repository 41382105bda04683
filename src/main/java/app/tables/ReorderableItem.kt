/*
 * Row keyed by a Long that is also its list id; two rows match when their keys and reorder
 * LiveData are equal.
 */
package app.tables

import androidx.lifecycle.MutableLiveData

open class ReorderableItem(val key: Long, val reorder: MutableLiveData<Boolean>?): BaseItem() {
    override fun areItemsTheSame(other: BaseItem) =
            (other as? ReorderableItem)?.let { it.key == this.key && it.reorder == this.reorder } ?: super.equals(other)

    override val itemIdCode: Long get() = key
}
