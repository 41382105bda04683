package app.printer

import fiscal.protocol.DeviceRecord
import java.util.Date

data class FiscalStateInfo(
    val modelName: String,
    val lastReceiptNum: Int,
    val lastReceiptDate: Date?,
    val lastClosureNum: Int,
    val lastClosureDate: Date?,
    val cash: FiscalCashState,
    val coverOpen: Boolean,
    val noPaper: Boolean,
    val time: Long,
    val errors: ArrayList<FiscalError>,
    val warnings: ArrayList<FiscalError>,
    val lastError: DeviceRecord?
)
