package app.pos.ui

import android.content.Context
import android.content.DialogInterface
import model.PrinterItem

class ConfirmClickListener(
    val item: PrinterItem,
    val owner: FiscalPrinterFragment,
    val context: Context?,
    val label: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The context must be non-null at click time, or this throws.
        owner.showConfirmDialog(context!!, item, label)
    }
}
