/*
 * Polls the configured printer while the scope is active. Each pass waits while a check is
 * running. It then validates the printer URL and publishes a status for a missing, "null"-scheme
 * or unknown-scheme URL, which ends polling. For a known scheme it runs checkPrinter and sleeps 1
 * s, or 3 s when verbose.
 */
package app.pos.ui

import android.content.Context
import android.net.Uri
import app.util2.postOrSetValue
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Keeps checking the configured printer while the scope is active. */
internal class PrinterPollingCoroutine(
    private val pollState: PrinterConnectionTester,
    private val context: Context
) {
    suspend fun run(scope: CoroutineScope) {
        val statusLive = pollState.status
        while (scope.isActive) {
            // While a check is already running, the loop looks again every 300 ms and does not
            // start a second check.
            if (pollState.checking) {
                delay(300)
                continue
            }
            val uri = try {
                // An empty URL becomes null and throws "Not Set". A failure from Uri.parse lands
                // in the same catch.
                val raw = pollState.printerUrl
                (if (raw.length > 0) raw else null)?.let { Uri.parse(it) } ?: throw Exception("Not Set")
            } catch (ex: Exception) {
                statusLive.postOrSetValue(
                    PrinterStatusInfo(
                        PrinterStatusCode.NOT_SET, "Not Set"
                    )
                )
                // Returning ends the whole loop, so polling stops until something starts it again.
                return
            }
            // The "null" scheme means no printer is used. It is matched without regard to case and
            // reported as READY. A URL with no scheme gives false here.
            if (uri.scheme.equals("null", ignoreCase = true)) {
                statusLive.postOrSetValue(
                    PrinterStatusInfo(
                        PrinterStatusCode.READY, "Без принтер", null
                    )
                )
                return
            }
            val scheme = uri.scheme?.lowercase(Locale.ROOT)
            if (scheme !in listOf("tcp", "ble", "bt", "usb", "unix", "sunmi")) {
                statusLive.postOrSetValue(
                    PrinterStatusInfo(
                        PrinterStatusCode.PRINTER_ERROR,
                        "Miss-configured.."
                    )
                )
                return
            }
            pollState.checkPrinter(context, uri)
            // The verbose check is slower, so it waits 3000 ms between checks instead of 1000 ms.
            delay(if (pollState.verbose) 3000 else 1000)
        }
    }
}
