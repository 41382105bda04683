/*
 * Gathers a snapshot of the device into FiscalStateInfo: last receipt and closure numbers and
 * dates, cash, printing and fiscal-mode flags, device clock, errors and warnings.
 */
package app.printer

import fiscal.protocol.FiscalDevice

internal class ReadZReportSummary : (FiscalDeviceSession, FiscalDevice) -> FiscalStateInfo? {
    override fun invoke(
        fiscalDeviceSession: FiscalDeviceSession,
        fiscalDevice: FiscalDevice
    ): FiscalStateInfo {
        val deviceName = fiscalDevice.modelName ?: "-"
        val documentInfo = fiscalDevice.readDocumentInfo()
        // A cash in/out with amount 0.0 is issued only to get the reply that is parsed as the cash
        // status.
        val cash = fiscalDevice.cmdCashInOut(0.0).parseCashStatus()
        val dateTime = fiscalDevice.readDateTime()
        // lastErrRec is always FiscalDevice.emptyRecord, because no error record is read here.
        return FiscalStateInfo(
            deviceName = deviceName,
            receiptNum = documentInfo.receiptNum,
            receiptDt = documentInfo.receiptDate,
            closureNum = documentInfo.closureNum,
            closureDt = documentInfo.closureDate,
            cash = cash,
            coverOpen = fiscalDevice.isReceiptPrinting(),
            paperEsmanadaja = fiscalDevice.isFiscalModeSet(),
            devTime = dateTime.time,
            errorList = fiscalDevice.errors,
            warningList = fiscalDevice.warnings,
            lastErrRec = FiscalDevice.emptyRecord
        )
    }
}
