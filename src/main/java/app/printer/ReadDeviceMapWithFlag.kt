package app.printer

import fiscal.protocol.FiscalDevice

/**
 * Reads the device map with the first flag off (the X report), by items when detailed; a null read
 * yields null.
 */
internal class ReadDeviceMapWithFlag(private val detailed: Boolean) : (FiscalDeviceSession, FiscalDevice) -> FiscalDeviceResult<LinkedHashMap<String, String>>? {
    override fun invoke(
        fiscalDeviceSession: FiscalDeviceSession,
        device: FiscalDevice
    ): FiscalDeviceResult<LinkedHashMap<String, String>>? {
        return device.readDeviceMap(false, detailed)?.createDeviceInfo(device)
    }
}
