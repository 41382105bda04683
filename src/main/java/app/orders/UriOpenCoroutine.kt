package app.orders

import android.net.Uri
import app.printer.FiscalDeviceSession
import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.ui.pos.PoSOrdersActivity

/**
 * The stored string is parsed as the device URI, and RethrowingFunction2 (the detailed X report)
 * runs on that device.
 */
class UriOpenCoroutine(private val prefName: String, private val activity: PoSOrdersActivity, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val uri = Uri.parse(prefName)
        val session = FiscalDeviceSession(uri)
        val settingsAction = RethrowingFunction2()
        session.useDevice<Any?>(activity, settingsAction)
    }
}
