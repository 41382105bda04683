/*
 * Gives fiscal device helpers the names their callers use; each member and top-level function here
 * only delegates to another function and returns its result.
 */
package app.printer

import fiscal.protocol.FiscalDevice
import java.util.LinkedHashMap

/** The fiscal helpers of FiscalUtils.kt under the names their callers use. */
object FiscalUtils {
    fun fixAbnormalState(device: FiscalDevice): Boolean = device.fixAbnormalState()

    fun createDeviceInfo(info: Any?, device: FiscalDevice): FiscalDeviceResult<Any?> = app.printer.createDeviceInfo(info, device)

    fun parseCashStatus(map: LinkedHashMap<String, String>): FiscalCashState = map.parseCashStatus()
}

fun fixAbnormalState(device: FiscalDevice): Boolean = device.fixAbnormalState()

/**
 * Wraps the receiver value, keeping its type T, with the device's name, model name and serial
 * number.
 */
fun <T> T.createDeviceInfo(device: FiscalDevice): FiscalDeviceResult<T> =
    FiscalDeviceResult(device.name, device.modelName, device.serialNum, this)
