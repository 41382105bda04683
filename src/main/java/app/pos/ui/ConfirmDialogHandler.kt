package app.pos.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.printing.FiscalPrinter
import mk.ebar.management.R

// When the flag is set, a warning dialog is shown first; otherwise the handler goes on directly.
class ConfirmDialogHandler(
    val settings: FiscalPrinter,
    val handler:  FiscalPrinterFragment,
    val context:  Context,
    val path:     String
) : (Boolean) -> Unit {

    /**
     * True shows a warning whose print button continues through ConfirmClickListener, while
     * cancel does nothing. False goes straight to showConfirmDialog.
     */
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.dialog_clear_title)
            builder.setMessage(R.string.dialog_clear_confirmation)
            builder.setIcon(R.drawable.ic_warning)
            builder.setPositiveButton(R.string.print,
                ConfirmClickListener(settings, handler, context, path))
            builder.setNegativeButton(R.string.cancel, null)
            builder.create().show()
        } else {
            handler.showConfirmDialog(context, settings, path)
        }
    }
}
