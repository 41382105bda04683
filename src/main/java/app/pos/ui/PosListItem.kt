package app.pos.ui

import app.database.SwitchableLiveData
import androidx.lifecycle.MutableLiveData
import mk.ebar.management.data.model.Pos

class PosListItem(val parent: IntPair, val pos: Pos) : FullWidthItem {
    /** The tile's icon and title. */
    @JvmField
    val status: IntPair = parent
    val active = MutableLiveData<Boolean>(false)
    val logBuffer = SwitchableLiveData<String>(3)
    val visible = MutableLiveData<Boolean>(true)
    override val fullWidth: Boolean
        get() = false
    // The parent's value is shifted into the high bits; the POS id hash fills the rest.
    override val itemIdCode: Long
        get() {
            // With width 0 and id 5: (0 + 262144) shl 8 = 67108864, plus 5 gives 67108869.
            val base = (parent.width + 262144L) shl 8
            val id = pos.id
            // Folds the upper 32 bits of the id into the lower ones before truncating to Int.
            return base + (id xor (id ushr 32)).toInt()
        }
}
