package app.pos.ui

import android.content.DialogInterface
import android.net.Uri

/** Clears the printer's flag once the dialog is gone. */
internal class PrinterDismissListener(
    private val fragment: FiscalPrinterFragment,
    private val printerUri: Uri,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        // Clears POST_TO_ME on this printer's state, looked up by its URI string, and on the
        // active poll; a missing entry is skipped.
        val self = fragment
        (self.statePoller.value as GraphEdge).printerStates[printerUri.toString()]?.POST_TO_ME = false; self.activePoll?.POST_TO_ME = false
    }
}
