/*
 * Sends operator code, password and name to the fiscal printer chosen in the settings dialog. It
 * logs an analytics event keyed by the hash of the printer URI. An Exception is printed and shown
 * as a long toast, and the busy flag is cleared afterward.
 */
package app.pos.ui

import android.widget.Toast
import app.analytics.AnalyticsProvider
import app.printer.FiscalDeviceSession
import app.printer.SetOperatorCredentials
import app.util2.AppUtils
import app.regex.StringUtils2
import android.net.Uri
import android.os.Bundle

class FiscalSetupCoroutine(private val dialog: PrinterSettingsDialog) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The settings form's button hands it a continuation it does not need. */
    constructor(dialog: PrinterSettingsDialog, continuation: Any?) : this(dialog)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()


    suspend fun run() {
        try {
            // A missing code defaults to "1", and padding to two characters gives "01". A code "7"
            // becomes "07".
            val opCode = StringUtils2.padStart(dialog.opCodeLive.value ?: "1", 2, '0')
            // The name is always "Operator", passed to fitToWidth with width 20.
            val opName = StringUtils2.fitToWidth(20, "Operator")
            val repairContext = dialog.context
            val verify = dialog.buildQueryUri(null).toString()
            // The entered password is used first. If there is none, the selected model's default
            // password is used, and then "0000".
            val opPass = dialog.opPassLive.value ?: dialog.selectedModelLive.value?.defaultPassword ?: "0000"

            val theXt = AnalyticsProvider.getInstance()
            val theFargs = Bundle()
            theFargs.putLong("printer", verify.hashCode().toLong())
            theXt.logEvent("fiscal_set_op", theFargs)

            // The session is opened on the URI string that was hashed for the event, so both refer
            // to the same printer.
            FiscalDeviceSession(Uri.parse(verify))
                .useDevice(repairContext, SetOperatorCredentials(opCode, opPass, opName))
        } catch (ex: Exception) {
            ex.printStackTrace()
            AppUtils.launchInLifecycleDefault(dialog) {
                Toast.makeText(dialog.context, "Test failed: ${ex.message}", Toast.LENGTH_LONG).show()
            }
        }
        // This is reached after success or a caught Exception. It uses postValue because the
        // caller's thread is not fixed.
        dialog.busyLive.postValue(false)
    }
}
