/*
 * Queries the printer at the URI and returns its status. A verbose tester opens a full fiscal
 * device session checked by ValidationCheck; otherwise a plain status query is mapped into the
 * same PrinterStatusInfo type.
 */
package app.pos.ui

import android.content.Context
import android.net.Uri
import app.printer.FiscalDeviceSession
import app.printer.PrintJob
import app.printer.PrinterStatus

class ConnectPrinterCoroutine(val uri: Uri, val context: Context) {
    suspend operator fun invoke(tester: PrinterConnectionTester): PrinterStatusInfo {
        return if (tester.verbose) {
            FiscalDeviceSession(uri).useDevice(context, ValidationCheck()) as PrinterStatusInfo
        } else {
            val result = PrintJob(uri).queryStatus(context) as PrinterStatus
            PrinterStatusMapper.toPrinterStatusInfo(result)
        }
    }
}
