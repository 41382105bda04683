/*
 * Runs a fiscal daily-report command on the printer chosen in the settings dialog. It builds the
 * printer URI from the dialog and logs an analytics event. It then opens a device session and runs
 * a device-map read with its flag set to false. An Exception is printed and shown as a long toast,
 * and the dialog's busy flag is cleared afterward.
 */
package app.pos.ui

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.analytics.AnalyticsProvider
import app.printer.FiscalDeviceSession
import app.printer.ReadDeviceMapWithFlag
import app.util2.AppUtils

class DailyReportCoroutine(private val dialog: PrinterSettingsDialog) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The settings form's button hands it a continuation it does not need. */
    constructor(dialog: PrinterSettingsDialog, continuation: Any?) : this(dialog)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()


    suspend fun run() {
        try {
            val runtime = dialog.context
            val key = dialog.buildQueryUri(null).toString()

            val theXt = AnalyticsProvider.getInstance()
            val theFargs = Bundle()
            // Only the hash code of the URI string is logged, not the URI itself.
            theFargs.putLong("printer", key.hashCode().toLong())
            theXt.logEvent("fiscal_daily_report", theFargs)

            FiscalDeviceSession(Uri.parse(key))
                .useDevice(runtime, ReadDeviceMapWithFlag(false))
        } catch (ex: Exception) {
            ex.printStackTrace()
            // The toast is launched on the dialog's lifecycle, because this code may not be
            // running where UI calls are allowed.
            AppUtils.launchInLifecycleDefault(dialog) {
                Toast.makeText(dialog.context, "Test failed: ${ex.message}", Toast.LENGTH_LONG).show()
            }
        }
        // This runs after a success or a caught Exception. postValue allows it to be set from a
        // background thread.
        dialog.busyLive.postValue(false)
    }
}
