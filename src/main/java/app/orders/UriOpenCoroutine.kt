package app.orders

import android.net.Uri
import app.printer.FiscalDeviceSession
import mk.ebar.management.ui.pos.PoSOrdersActivity

/**
 * The stored string is parsed as the device URI, and the fiscal driver settings are run on that
 * device.
 */
class PosOrdersViewModel_openFiscalDriverSettings(private val prefName: String, private val activity: PoSOrdersActivity) {

    suspend fun run() {
        val uri = Uri.parse(prefName)
        val session = FiscalDeviceSession(uri)
        val settingsAction = FiscalDriverSettingsAction()
        session.useDevice(activity, settingsAction)
    }
}
