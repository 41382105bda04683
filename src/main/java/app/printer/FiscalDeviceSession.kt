/*
 * Opens the fiscal printer that a URI describes, runs one caller block against it, then tears
 * everything down. The URI query supplies the model and operator settings, which are parsed once
 * at construction. Each useDevice call gets a connector for the URI and connects it. It then
 * builds the device class that matches the model and applies the timeout, credentials and drain
 * setting. Finally it opens the device, runs the block, and closes the device and then the
 * connector, even when the block throws.
 */
package app.printer

import android.content.Context
import android.net.Uri
import app.util2.getQueryParam
import fiscal.protocol.BaseProtocol
import fiscal.protocol.DatecsDpDevice
import fiscal.protocol.DatecsFp1Device
import fiscal.protocol.DatecsFp2Device
import fiscal.protocol.EltradeDevice
import fiscal.protocol.FiscalDevice
import fiscal.protocol.FiscalDeviceModelDriver
import fiscal.protocol.FiscalDeviceProtocol
import fiscal.protocol.Fx1300Protocol
import fiscal.protocol.StandardProtocol
import fiscal.protocol.StreamProtocol
import mk.ebar.management.printer.fiscal.UsbDeviceNotAvailableException
import mk.ebar.management.printer.fiscal.connector.AbstractConnector

class FiscalDeviceSession(printerUri: Uri) {
    /**
     * A missing model falls back to DATECS_FP, and a name that is not a FiscalModel constant makes
     * valueOf throw during construction.
     */
    private val model: FiscalModel = FiscalModel.valueOf(printerUri.getQueryParam("model") ?: "DATECS_FP")
    /**
     * Only a positive integer is kept, rewritten through toInt, so "07" becomes "7", while "0",
     * "-3" or "x" become "1"; wpNumber follows the same rule.
     */
    internal val opCode: String = printerUri.getQueryParam("opCode")?.toIntOrNull()?.takeIf { it > 0 }?.toString() ?: "1"
    internal val opPassword: String = printerUri.getQueryParam("opPass") ?: model.defaultPassword
    internal val wpNumber: String = printerUri.getQueryParam("wpNum")?.toIntOrNull()?.takeIf { it > 0 }?.toString() ?: "1"
    internal val uns: String = printerUri.getQueryParam("UNS") ?: ""
    /**
     * toBoolean is true only for "true" in any letter case, so "yes" turns draining off; an absent
     * parameter means true.
     */
    private val drain: Boolean = printerUri.getQueryParam("drain")?.toBoolean() ?: true
    private val printerUri = printerUri

    /**
     * Both shorthands delegate with no abnormal-state fix and with the long timeout.
     */
    suspend fun <T> useDevice(context: Context, block: FiscalDeviceSession.(FiscalDevice) -> T): T =
        useDevice(context, false, true, block)

    suspend fun <T> execute(context: Context, block: FiscalDeviceSession.(FiscalDevice) -> T): T =
        useDevice(context, false, true, block)

    suspend fun <T> useDevice(
        context: Context,
        fixAbnormal: Boolean = false,
        useLongTimeout: Boolean = true,
        block: FiscalDeviceSession.(FiscalDevice) -> T
    ): T {
        val connector = AbstractConnector.getConnector(context, printerUri)
            ?: throw UsbDeviceNotAvailableException("Device not available $printerUri")
        // use closes the connector after the block, also on exceptions, so the connector closes
        // after the device's own close in finally.
        return connector.use {
            connector.connect()
            val device = when(model) {
                FiscalModel.DATECS_FP -> DatecsFp1Device(connector)
                FiscalModel.DATECS_FP2 -> DatecsFp2Device(
                    name = "DATECS_FP2",
                    protocol = StreamProtocol(connector.inputStream, connector.outputStream),
                    connector = connector
                )
                FiscalModel.DATECS_FP3 -> FiscalDeviceProtocol(
                    "DATECS_FP3",
                    StreamProtocol(connector.inputStream, connector.outputStream),
                    connector
                )
                FiscalModel.DATECS_DP -> DatecsDpDevice(
                    name = "DATECS_DP",
                    protocol = BaseProtocol(connector.inputStream, connector.outputStream),
                    connector = connector
                )
                FiscalModel.FX1300-> Fx1300Protocol(connector)
                FiscalModel.ELTRADE_ECR-> EltradeDevice(
                    name = "ELTRADE",
                    protocol = StandardProtocol(connector.inputStream, connector.outputStream),
                    connector = connector
                )
                FiscalModel.FISCAL_DEVICE_MODEL-> FiscalDeviceModelDriver(connector)
            }
            if (useLongTimeout) {
                device.link.timeout = 15000
            }
            // Only this driver receives the operator code and password; the other device classes
            // are not given them.
            if (device is FiscalDeviceModelDriver) {
                device.opCode = opCode
                device.opPassword = opPassword
            }
            device.drain = drain
            // open sits inside try, so close still runs when open or fixAbnormalState fails.
            try {
                device.open()
                if (fixAbnormal) {
                    fixAbnormalState(device)
                }
                block(device)
            } finally {
                device.close()
            }
        }
    }
}
