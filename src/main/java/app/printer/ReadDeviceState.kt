/*
 * Returns the device's current state, shaped as a session block so that useDevice can run it
 * directly.
 */
package app.printer

import fiscal.protocol.FiscalDevice

internal class ReadDeviceState : (FiscalDeviceSession, FiscalDevice) -> DeviceState {
    override fun invoke(
        fiscalDeviceSession: FiscalDeviceSession,
        fiscalDevice: FiscalDevice
    ): DeviceState = fiscalDevice.readDeviceState()
}
