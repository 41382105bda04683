/*
 * Reads the device totals for the given amount and turns the parsed cash status into a DeviceInfo,
 * returning null when the device returns no totals.
 */
package app.printer

import fiscal.protocol.FiscalDevice

class ReadTotalsAction(private val amount: Int) : (FiscalDeviceSession, FiscalDevice) -> Any? {
    override fun invoke(session: FiscalDeviceSession, device: FiscalDevice): Any? {
        var ret: DeviceInfo? = null
        // The Int amount is widened to Double for the device call.
        val totals = device.readTotals(amount.toDouble())
        if (totals != null) {
            ret = FiscalUtils.createDeviceInfo(FiscalUtils.parseCashStatus(totals), device)
        }
        return ret
    }
}
