package app.pos.ui

import androidx.lifecycle.C_2

open class TitledItem(val itemId: Long, val title: String, val enabled: C_2<Boolean>?) : ListItem() {
    override val itemIdCode: Long
        get() = (itemId shl 2) + 2
}
