package app.pos.ui

import app.database.SwitchableLiveData
import mk.ebar.management.data.model.Pos

/**
 * Device row for a POS. isEnabled reports the flag passed in rather than the base class's false.
 */
internal class PosDeviceItem(val pos: Pos, departmentName: String, url: String?, val enabled: Boolean) :
    DeviceItem(departmentName, url, SwitchableLiveData<PrinterStatusInfo>(3)) {

    override val isEnabled: Boolean
        get() = this.enabled
}

/** The printer set-up's name for a POS's device row. */
internal typealias PendingListener = PosDeviceItem
