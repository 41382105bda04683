/*
 * Immutable snapshot of a fiscal device's state: receipt and closure counters with optional dates,
 * cash state, flags, device time, error and warning lists.
 */
package app.printer

import fiscal.protocol.DeviceRecord
import java.util.Date

data class FiscalStateInfo(
    val deviceName: String,
    val receiptNum: Int,
    val receiptDt: Date?,
    val closureNum: Int,
    val closureDt: Date?,
    val cash: FiscalCashState,
    val coverOpen: Boolean,
    val paperEsmanadaja: Boolean,
    val devTime: Long,
    val errorList: ArrayList<FiscalError>,
    val warningList: ArrayList<FiscalError>,
    val lastErrRec: DeviceRecord?
)
