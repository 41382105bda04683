package app.pos.ui

import android.widget.Toast
import app.printer.FiscalDeviceSession
import app.util2.launchInLifecycleMain
import kotlinx.coroutines.CoroutineScope

/**
 * The settings form's test receipt buttons: a cash fiscal receipt of one test item at [price]
 * (0.0 or 0.5; tax group А, the first) on the configured fiscal printer. A failure shows a toast,
 * and busyLive is cleared in both cases.
 */
class TestPrintCoroutine(
    private val dialog: PrinterSettingsDialog,
    private val price: Double,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            FiscalDeviceSession(dialog.buildQueryUri(null)).useDevice(dialog.context) { device ->
                device.openReceipt(opCode, opPassword, wpNumber, uns, false, "P")
                device.registerSale("TEST", "\u0410", price, 1.0, "")
                device.printPayment("TEST", price, "P")
                device.finishReceipt(false)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            launchInLifecycleMain(dialog) {
                Toast.makeText(dialog.context, "Test failed: ${ex.message}", Toast.LENGTH_LONG).show()
            }
        }
        dialog.busyLive.postValue(false)
    }
}
