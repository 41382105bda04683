/*
 * Reads the printer status once over the given URI. In verbose mode it opens a full device session
 * and runs ValidationCheck. Otherwise it reads the status through a print job and maps it.
 */
package app.pos.ui

import android.content.Context
import android.net.Uri
import app.printer.FiscalDeviceSession
import app.printer.PrintJob
import app.util2.postOrSetValue
import java.io.IOException
import mk.ebar.management.printer.fiscal.UsbDeviceNotAvailableException

/** Reads the printer status once; errors are published to the poll state and returned. */
internal class PrinterStatusCoroutine(
    private val rawUri: Uri,
    private val context: Context
) {
    suspend fun run(pollState: PrinterConnectionTester): PrinterStatusInfo {
        return try {
            val result: Any = if (pollState.verbose) {
                FiscalDeviceSession(rawUri).useDevice(context, ValidationCheck())
            } else {
                val status = PrintJob(rawUri).readStatus(context)
                PrinterStatusMapper.toPrinterStatusInfo(status)
            }
            // A result that is not a PrinterStatusInfo throws ClassCastException, which neither
            // catch below handles.
            result as PrinterStatusInfo
        } catch (e: UsbDeviceNotAvailableException) {
            e.printStackTrace()
            val printerStatusInfo = PrinterStatusInfo(PrinterStatusCode.PORT_ERROR)
            // Error statuses are posted here as well as returned, but a successful status is only
            // returned to the caller.
            pollState.status.postOrSetValue(printerStatusInfo)
            printerStatusInfo
        } catch (e: IOException) {
            e.printStackTrace()
            val printerStatusInfo = PrinterStatusInfo(PrinterStatusCode.ADAPTER_OK_PRINTER_ERROR)
            pollState.status.postOrSetValue(printerStatusInfo)
            printerStatusInfo
        }
    }
}
