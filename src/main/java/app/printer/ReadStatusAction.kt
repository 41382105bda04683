/*
 * Returns whatever the device reports from readStatus, without changing it.
 */
package app.printer

import fiscal.protocol.FiscalDevice

class ReadStatusAction : (FiscalDeviceSession, FiscalDevice) -> Any? {
    override fun invoke(session: FiscalDeviceSession, device: FiscalDevice): Any? {
        return device.readStatus()
    }
}
