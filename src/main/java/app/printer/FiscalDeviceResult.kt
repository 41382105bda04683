/*
 * Pairs a device's driver, model and serial number with a read result.
 */
package app.printer

data class FiscalDeviceResult<T>(
    val driver: String,
    val model: String,
    val serial: String,
    val result: T
)
