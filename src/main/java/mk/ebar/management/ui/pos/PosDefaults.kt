/*
 * Holds one shared live default pair: IdleType.DEFAULT with zero.
 */
package mk.ebar.management.ui.pos

import androidx.lifecycle.MutableLiveData
import app.pos.IdleType

object PosDefaults {

    @JvmField
    val defaultState = MutableLiveData(
        IdleType.DEFAULT to 0L
    )
}
