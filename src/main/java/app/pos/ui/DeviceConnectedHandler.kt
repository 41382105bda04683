package app.pos.ui

import android.net.Uri

/**
 * The device search found the printer of a row (kind 0: a POS row, 1: a production department
 * row): its URI is saved as the row's printer.
 */
class DeviceConnectedHandler(private val kind: Int, private val fragment: FiscalPrinterFragment, private val device: DeviceItem) : (String) -> Unit {
    override fun invoke(url: String) {
        ActionHandler(0, device, fragment)(Uri.parse(url))
    }
}
