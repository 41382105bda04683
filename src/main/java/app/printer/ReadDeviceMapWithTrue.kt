/*
 * Reads the device map with the first flag on and the second off, and wraps a non-null map through
 * createDeviceInfo; a null read yields null.
 */
package app.printer

import fiscal.protocol.FiscalDevice

internal class ReadDeviceMapWithTrue : (FiscalDeviceSession, FiscalDevice) -> FiscalDeviceResult<LinkedHashMap<String, String>>? {
    override fun invoke(
        fiscalDeviceSession: FiscalDeviceSession,
        device: FiscalDevice
    ): FiscalDeviceResult<LinkedHashMap<String, String>>? {
        return device.readDeviceMap(true, false)?.createDeviceInfo(device)
    }
}
