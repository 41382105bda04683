package app.pos.ui

import app.printer.FiscalDeviceSession
import fiscal.protocol.FiscalDevice
import java.util.Date

/**
 * Builds status info from a connected fiscal device, merging its warning and error texts into one
 * joined message without repeats.
 */
class ValidationCheck : Function2<FiscalDeviceSession, FiscalDevice, PrinterStatusInfo> {
    override fun invoke(session: FiscalDeviceSession, device: FiscalDevice): PrinterStatusInfo {
        // The device's own errors come first, then a clock more than a minute off; warnings only
        // add their text to a ready printer.
        val clockOff = Math.abs(device.readDateTime().time - Date().time) > 60000L
        val text = (device.warnings + device.errors).distinct().joinToString()
        return when {
            device.errors.isNotEmpty() -> PrinterStatusInfo(ItemListener.PRINTER_ERROR, text, state = text)
            clockOff -> PrinterStatusInfo(ItemListener.WRONG_TIME, "Wrong date & time", state = text)
            else -> PrinterStatusInfo(ItemListener.READY, text.ifEmpty { "Ready" }, state = text)
        }
    }
}
