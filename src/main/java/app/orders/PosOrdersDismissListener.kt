/*
 * Dialog click handler keyed by kind; whichever branch runs, the dialog is dismissed.
 */
package app.orders

import android.content.DialogInterface
import mk.ebar.management.ui.pos.PoSOrdersActivity

internal class PosOrdersDismissListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        if (kind != 0) {
            di.dismiss()
            return
        }

        PoSOrdersActivity.lastFragmentClass
        di.dismiss()
    }
}
