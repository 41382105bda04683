/*
 * Opens a device session for the printer URL and runs ReadDeviceMapWithTrue through it, logging a
 * hashed-URL analytics event first; any exception goes to handleError, whose message is returned
 * instead.
 */
package app.printing

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.analytics.AnalyticsProvider
import app.printer.FiscalDeviceSession
import app.printer.ReadDeviceMapWithTrue

suspend fun FiscalPrinter.dailyClosure(context: Context, printerUrl: String): Any? {
    try {
        AnalyticsProvider.firebase().logEvent("fiscal_daily_closure", Bundle().apply {
            putLong("printer", printerUrl.hashCode().toLong())
        })
        return FiscalDeviceSession(Uri.parse(printerUrl)).useDevice(context, ReadDeviceMapWithTrue())
    } catch (error: Exception) {
        return handleError(error, context, printerUrl)
    }
}
