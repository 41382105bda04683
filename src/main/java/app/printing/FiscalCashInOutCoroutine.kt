/*
 * Suspend block that asks the fiscal device at printerUrl to read totals for cashInOutId. It opens
 * a FiscalDeviceSession on the parsed URI and returns whatever useDevice returns.
 */
package app.printing

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.analytics.AnalyticsProvider
import app.printer.FiscalDeviceSession
import app.printer.ReadTotalsAction

class FiscalCashInOutCoroutine(
    val context: Context,
    val printerUrl: String,
    val cashInOutId: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        AnalyticsProvider.instance().logEvent("fiscal_cashinout", Bundle().apply {
            // The analytics event records only the URL's hash code, not the URL text.
            this.putLong("printer", printerUrl.hashCode().toLong())
        })
        val uri = Uri.parse(printerUrl)
        val session = FiscalDeviceSession(uri)
        val action = ReadTotalsAction(cashInOutId)
        return session.useDevice(context, action)
    }
}
