/*
 * Logs an analytics event that carries only a hash of the device URI, then opens a
 * FiscalDeviceSession on the parsed URI and returns the result of running ReadDeviceMapWithFlag.
 * If any exception is thrown, the value returned by fiscalPrinter.handleError is returned instead.
 */
package app.printing

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.analytics.AnalyticsProvider
import app.printer.FiscalDeviceSession
import app.printer.ReadDeviceMapWithFlag

// Requests the daily fiscal report from the device; failures are handed to the fiscal printer
internal suspend fun fiscalReport(context: Context, deviceUri: String, withFlag: Boolean, fiscalPrinter: FiscalPrinter): Any? {
    return try {
        AnalyticsProvider.analytics().logEvent(
            "fiscal_daily_report",
            Bundle().apply {
                putLong("printer", deviceUri.hashCode().toLong())
            }
        )
        // This Uri shadows the String parameter only inside the try block, so the catch block
        // still passes the original String to handleError.
        val deviceUri = Uri.parse(deviceUri)
        FiscalDeviceSession(deviceUri).execute(context, ReadDeviceMapWithFlag(withFlag))
    } catch (cancel: Exception) {
        fiscalPrinter.handleError(cancel, context, deviceUri)
    }
}
