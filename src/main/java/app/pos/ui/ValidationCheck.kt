package app.pos.ui

import app.printer.FiscalDeviceSession
import app.printer.PrinterStatus
import fiscal.protocol.FiscalDevice
import java.util.Date
import app.collections.CollectionUtils3

/**
 * Builds status info from a connected fiscal device, merging its warning and error texts into one
 * joined message without repeats.
 */
class ValidationCheck : Function2<FiscalDeviceSession, FiscalDevice, PrinterStatusInfo> {
    override fun invoke(session: FiscalDeviceSession, device: FiscalDevice): PrinterStatusInfo {
        // Needs attention on an error or warning, or when the device clock is more than a minute off.
        val needsAttention = device.hasError() || device.hasWarning() || Math.abs(device.dateTime.time - Date().time) > 60000L
        val printerStatus = PrinterStatus(device.hasWarning(), device.hasError(), needsAttention)
        val errors = device.errors
        val warnings = device.warnings
        return PrinterStatusMapper.toDetailedStatusInfo(printerStatus, CollectionUtils3.joinToString(CollectionUtils3.distinct(CollectionUtils3.plus(warnings, errors))), FiscalDevice.DEFAULTS)
    }
}
