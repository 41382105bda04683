package app.pos.ui

import android.net.Uri
import app.pos.SetFiscalPrinterAction
import app.util2.AppUtils

/** Kind 0: the fiscal printer's settings were confirmed; the POS row's printer URL is saved. */
class ReceiptActionHandler(private val kind: Int, private val fragment: FiscalPrinterFragment, private val target: DeviceItem) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val item = target as? PosDeviceItem ?: return
        val repository = fragment.createViewModel().repository
        AppUtils.launchOnIoNamed("savePosFiscal") { SetFiscalPrinterAction(repository, item.pos.id, uri.toString()).invoke() }
    }
}
