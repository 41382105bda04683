package app.printer

/** A device's error or warning text. */
typealias FiscalError = String

/** The device's last document number, as it answers it. */
typealias DeviceState = String

/** What a date range report sent to the device. */
typealias ReceiptIterator = String

/** A value read from a device, with the device's driver, model and serial. */
typealias DeviceInfo = FiscalDeviceResult<*>

fun String.applyEscapeCodes(isStrike: Boolean): String = with(PrinterTextFormatter) { applyEscapeCodes(isStrike) }

@JvmName("applyEscapeCodesTo")
fun applyEscapeCodes(text: String, isStrike: Boolean): String = text.applyEscapeCodes(isStrike)
