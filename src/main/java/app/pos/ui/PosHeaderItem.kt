/*
 * Full-width grid header for one POS, holding its fiscal action status; the id code is (POS id
 * hash + 131072) shifted left eight bits.
 */
package app.pos.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.printing.FiscalActionStatus
import mk.ebar.management.data.model.Pos

class PosHeaderItem(
    val pos: Pos,
    @JvmField val currentFiscalAction: LiveData<FiscalActionStatus?>,
    deviceInfo: MutableLiveData<String>
) : FullWidthItem {
    override val itemIdCode: Long get() = (pos.id.hashCode() + 131072L) shl 8

    override val fullWidth: Boolean
        get() = true
}
