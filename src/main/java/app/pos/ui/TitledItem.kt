/*
 * A list item with an id, a title and an optional enabled flag.
 */
package app.pos.ui

import androidx.lifecycle.MutableLiveData
import mk.ebar.management.data.model.UniqueItem

open class TitledItem(val itemId: Long, val title: String, val enabled: MutableLiveData<Boolean>?) : UniqueItem {
    /**
     * Shifts itemId left two bits and adds 2, so id 5 gives 22.
     */
    override val itemIdCode: Long
        get() = (itemId shl 2) + 2
}
