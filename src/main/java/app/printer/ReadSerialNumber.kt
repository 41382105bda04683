/*
 * Reads the serial number and, when it is not null, wraps it through createDeviceInfo; otherwise
 * returns null.
 */
package app.printer

import fiscal.protocol.FiscalDevice

class ReadSerialNumber : (FiscalDeviceSession, FiscalDevice) -> FiscalDeviceResult<String>? {
    override fun invoke(
        fiscalDeviceSession: FiscalDeviceSession,
        device: FiscalDevice
    ): FiscalDeviceResult<String>? =
        device.readSerialNumber()?.createDeviceInfo(device)
}
