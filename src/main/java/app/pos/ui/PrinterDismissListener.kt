package app.pos.ui

import android.content.DialogInterface
import android.net.Uri

/** Clears the printer's flag once the dialog is gone. */
internal class PrinterDismissListener(
    private val fragment: FiscalPrinterFragment,
    private val printerUri: Uri,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        // Clears the checking flag on this printer's poll, looked up by its URI string, and on the
        // active poll; a missing entry is skipped.
        fragment.testers[printerUri.toString()]?.checking = false; fragment.activePoll?.checking = false
    }
}
