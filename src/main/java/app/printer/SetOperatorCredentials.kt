/*
 * Sets the operator id, password and name on the device, as a block that useDevice can run; the
 * session argument is not used.
 */
package app.printer

import fiscal.protocol.FiscalDevice

internal class SetOperatorCredentials(
    private val operatorId: String, private val operatorPassword: String, private val operatorName: String
) : (FiscalDeviceSession, FiscalDevice) -> Unit {
    override fun invoke(
        fiscalDeviceSession: FiscalDeviceSession,
        device: FiscalDevice
    ): Unit = device.setOperatorLogin(operatorId, operatorPassword, operatorName)
}
