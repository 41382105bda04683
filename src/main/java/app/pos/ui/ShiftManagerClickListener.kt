package app.pos.ui

import android.content.DialogInterface
import mk.ebar.management.R
import mk.ebar.management.data.model.Role

/** Asks for shift manager access before acting on the device. */
internal class ShiftManagerClickListener(
    private val fragment: FiscalPrinterFragment,
    private val callback: DeviceItem,
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // The device search (ProfileActionHandler kind 0) waits on the shift manager access
        // request; the pressed button is not read.
        fragment.createViewModel().requestRoleAccess(fragment.requireActivity(), Role.SHIFT_MANAGER, R.string.pos_access_shift_manager) { ProfileActionHandler(0, callback, fragment)(it) }
    }
}
