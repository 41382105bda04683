package app.pos.ui

import androidx.lifecycle.MutableLiveData

open class TitledItem(val itemId: Long, val title: String, val enabled: MutableLiveData<Boolean>?) : ListItem() {
    override val itemIdCode: Long
        get() = (itemId shl 2) + 2
}
