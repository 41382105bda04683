package app.pos.ui

import android.content.Context
import android.content.DialogInterface
import app.printing.FiscalPrinter

/** The open-receipts warning was passed: on to the daily closure's own confirmation. */
class ConfirmPrintClickListener(
    private val printer: FiscalPrinter,
    private val fragment: FiscalPrinterFragment,
    private val context: Context,
    private val url: String,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = fragment.showConfirmDialog(context, printer, url)
}
