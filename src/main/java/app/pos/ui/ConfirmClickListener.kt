/*
 * Forwards a dialog button click to the owning fragment's showConfirmDialog with the stored item
 * and label; context is force-unwrapped, so it must not be null by click time.
 */
package app.pos.ui

import android.content.Context
import android.content.DialogInterface
import app.printing.FiscalPrinter

class ConfirmClickListener(
    val item: FiscalPrinter,
    val owner: FiscalPrinterFragment,
    val context: Context?,
    val label: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.showConfirmDialog(context!!, item, label)
    }
}
