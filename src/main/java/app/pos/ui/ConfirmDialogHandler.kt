package app.pos.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.printing.FiscalPrinter

// When the flag is set, a warning dialog is shown first; otherwise the handler goes on directly.
class ConfirmDialogHandler(
    val settings: FiscalPrinter,
    val handler:  FiscalPrinterFragment,
    val context:  Context,
    val path:     String
) : (Boolean) -> Unit {

    /**
     * True shows a warning whose print button continues through ConfirmPrintClickListener, while
     * cancel does nothing. False goes straight to showConfirmDialog.
     */
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            val builder = AlertDialog.Builder(context)
            builder.h(R.string.dialog_clear_title)
            builder.c(R.string.dialog_clear_confirmation)
            builder.a.c = R.drawable.ic_warning
            builder.f(R.string.print,
                ConfirmPrintClickListener(settings, handler, context, path))
            builder.e(R.string.cancel, null)
            builder.a().show()
        } else {
            handler.showConfirmDialog(context, settings, path)
        }
    }
}
