package app.pos.ui

import android.content.DialogInterface
import android.net.Uri
import mk.ebar.management.R
import mk.ebar.management.data.model.Role

/** Asks for shift manager access before continuing with the printer. */
internal class PrinterShiftManagerListener(
    private val fragment: FiscalPrinterFragment,
    private val printerUri: Uri,
    private val callback: DeviceItem,
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // The printer action goes to PrinterConnectHandler (with the row's last polled status) instead
        // of running here, so it waits on the shift manager access request; the pressed button is not read.
        fragment.createViewModel().requestRoleAccess(fragment.requireActivity(), Role.SHIFT_MANAGER, R.string.pos_access_shift_manager,
            PrinterConnectHandler(callback.items.value ?: PrinterStatusInfo(), callback, fragment, printerUri))
    }
}
