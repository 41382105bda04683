/*
 * Runs a connection test from the printer settings dialog by reading the device serial number,
 * showing a toast on failure and clearing the busy flag afterwards; the class wraps the test as a
 * suspend lambda taking a coroutine scope.
 */
package app.pos.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.analytics.AnalyticsProvider
import app.printer.FiscalDeviceSession
import app.printer.ReadSerialNumber
import app.util2.AppUtils

suspend inline fun PrinterSettingsDialog.fiscalTest() {
    try {
        val context: Context = this.context
        val printerUri = buildQueryUri(null)
        val printerUrl = printerUri.toString()

        // Only the URL's hash is logged, widened to Long, never the URL text.
        AnalyticsProvider.analytics.logEvent("fiscal_test", Bundle().apply { putLong("printer", printerUrl.hashCode().toLong()) })

        val uri = Uri.parse(printerUrl)
        FiscalDeviceSession(uri).useDevice(context, ReadSerialNumber())
    }
    catch (ex: Exception) {
        ex.printStackTrace()

        // The failure toast is shown in a job launched on the dialog's lifecycle, carrying the
        // exception message.
        AppUtils.launchInLifecycleDefault(this) {
            val content = "Test failed: ${ex.message}"
            Toast.makeText(context, content, Toast.LENGTH_LONG).show()
        }
    }

    // Reached after success and after any caught Exception.
    busyLive.postValue(false)
}

/** The settings form's connection test button: the serial number read above. */
class FiscalTestCoroutine(private val dialog: PrinterSettingsDialog, continuation: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = dialog.fiscalTest()
}
