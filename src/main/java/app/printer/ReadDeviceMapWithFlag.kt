package app.printer

import fiscal.protocol.FiscalDevice

/**
 * Reads the device map with the first flag off and the given retry choice; a null read yields
 * null.
 */
internal class ReadDeviceMapWithFlag(private val retryOnError: Boolean) : (FiscalDeviceSession, FiscalDevice) -> FiscalDeviceResult<LinkedHashMap<String, String>>? {
    override fun invoke(
        fiscalDeviceSession: FiscalDeviceSession,
        device: FiscalDevice
    ): FiscalDeviceResult<LinkedHashMap<String, String>>? {
        return device.readDeviceMap(false, retryOnError)?.createDeviceInfo(device)
    }
}
