/*
 * Sets the device clock to the current system time, then returns a DeviceInfo built from the
 * result of fixAbnormalState.
 */
package app.printer

import fiscal.protocol.FiscalDevice
import java.util.Date

class SetDeviceDateAction : (FiscalDeviceSession, FiscalDevice) -> Any? {
    override fun invoke(session: FiscalDeviceSession, device: FiscalDevice): Any? {
        device.setDateTime(Date())
        return FiscalUtils.createDeviceInfo(FiscalUtils.fixAbnormalState(device), device)
    }
}
