/*
 * Runs the device's date-range report, with or without cancelled receipts, as a block
 * FiscalDeviceSession.useDevice can run; the session argument goes unused.
 */
package app.printer

import fiscal.protocol.FiscalDevice
import java.util.Date

internal class ReadDateRangeReport(
    private val includeCancelled: Boolean, private val fromDate: Date, private val toDate: Date
) : (FiscalDeviceSession, FiscalDevice) -> ReceiptIterator? {
    override fun invoke(
        fiscalDeviceSession: FiscalDeviceSession,
        fiscalDevice: FiscalDevice
    ): ReceiptIterator? = fiscalDevice.printDateRangeReport(includeCancelled, fromDate, toDate)
}
