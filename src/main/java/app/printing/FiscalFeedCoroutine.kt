/*
 * Logs a fiscal_feed analytics event, then runs a CloseDeviceAction through a FiscalDeviceSession
 * opened on the parsed printer URL. Success yields Unit. Any Exception is passed to the reporter,
 * and the reporter's return value becomes the result.
 */
package app.printing

import android.content.Context
import android.net.Uri
import app.printer.CloseDeviceAction
import app.printer.FiscalDeviceSession
import app.analytics.AnalyticsProvider

class FiscalFeedCoroutine(
    private val context: Context,
    private val printerUrl: String,
    private val reporter: FiscalPrinter) {
    suspend operator fun invoke(): Any? {
        return try {
            AnalyticsProvider.getInstance().let {
                it.logEvent("fiscal_feed", android.os.Bundle().apply {
                    // Only the URL's hash code, widened to Long, goes into the event.
                    putLong("printer", printerUrl.hashCode().toLong())
                })
            }

            val session = FiscalDeviceSession(Uri.parse(printerUrl))
            session.useDevice(context, CloseDeviceAction())
            Unit
        } catch (e: Exception) {
            reporter.handleError(e, context, printerUrl)
        }
    }
}
