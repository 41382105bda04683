/*
 * Queries a printer's status through the given URI and maps it to PrinterStatusInfo. On an
 * IOException it builds an error status, posts it to the owner's status and returns it.
 */
package app.pos.ui

import android.content.Context
import android.net.Uri
import app.printer.PrintJob
import app.util2.postOrSetValue
import java.io.IOException

class TaxGroupsFetcher(private val uri: Uri, private val context: Context) {

    suspend fun fetch(owner: PrinterConnectionTester): PrinterStatusInfo {

        try {
            val printStatus = PrintJob(uri).queryStatus(context)

            // On success the mapped status is returned and owner.status is not changed.
            return PrinterStatusMapper.toPrinterStatusInfo(printStatus)

        } catch (e: IOException) {
            e.printStackTrace()
        }

        val nope = PrinterStatusInfo(ItemListener.ADAPTER_OK_PRINTER_ERROR)
        owner.status.postOrSetValue(nope)
        return nope
    }

}
