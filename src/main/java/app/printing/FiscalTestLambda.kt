/*
 * Reads the serial number from the fiscal device at printerUrl, after logging an analytics event.
 * Any Exception is passed to the reporter, and its result becomes the return value.
 */
package app.printing

import android.content.Context
import android.net.Uri
import android.os.Bundle

import app.analytics.AnalyticsProvider
import app.printer.FiscalDeviceSession
import app.printer.ReadSerialNumber

class FiscalTestLambda(
    private val context: Context,
    private val printerUrl: String,
    private val reporter: PrintStatusScope,
) {
    suspend operator fun invoke() = try {
        AnalyticsProvider.getAnalytics().logEvent("fiscal_test", Bundle().apply {
            // Only the URL's hash is logged, not the URL itself.
            putLong("printer", printerUrl.hashCode().toLong())
        })
        FiscalDeviceSession(Uri.parse(printerUrl)).execute(context, ReadSerialNumber())
    } catch (e: Exception) {
        reporter.handleError(e, context, printerUrl)
    }
}
