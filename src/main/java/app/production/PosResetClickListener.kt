/*
 * Confirm-button listener that resets a POS terminal. It runs PosSetupUpdater on a named IO job
 * with the device id and printer URLs, and substitutes an empty fiscal printer URL when none is
 * set.
 */
package app.production

import android.content.DialogInterface
import app.pos.PosSetupUpdater
import app.util2.AppUtils

class PosResetClickListener(val pos: PosItem) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        pos.apply {
            val device = this.pos
            AppUtils.launchOnIoNamed("resetPosTerminal") { PosSetupUpdater(viewModel.restaurant, device.id, device.fiscalPrinterUrl ?: "", device.printerUrl).execute() }
        }
    }
}
