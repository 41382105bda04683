/*
 * Logs a fiscal_info analytics event, then reads a Z report summary through a FiscalDeviceSession
 * on the parsed printer URL and returns what useDevice yields.
 */
package app.printing

import android.content.Context
import android.net.Uri
import app.printer.FiscalDeviceSession
import app.printer.ReadZReportSummary
import app.analytics.AnalyticsProvider

class FiscalInfoCoroutine(
    private val context: Context,
    private val printerUrl: String) {
    suspend operator fun invoke(): Any? {
        AnalyticsProvider.getInstance().let {
            it.logEvent("fiscal_info", android.os.Bundle().apply {
                putLong("printer", printerUrl.hashCode().toLong())
            })
        }

        val session = FiscalDeviceSession(Uri.parse(printerUrl))
        // There is no catch here, unlike the feed action, so device errors reach the caller.
        return session.useDevice(context, ReadZReportSummary())
    }
}
