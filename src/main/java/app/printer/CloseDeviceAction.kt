/*
 * Session action that closes the given fiscal device; the session argument goes unused.
 */
package app.printer

import fiscal.protocol.FiscalDevice

internal class CloseDeviceAction : Function2<FiscalDeviceSession, FiscalDevice, Unit> {
    override fun invoke(session: FiscalDeviceSession, device: FiscalDevice) {
        device.close()
    }
}
