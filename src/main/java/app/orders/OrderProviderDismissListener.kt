/*
 * Dialog click handler with a kind flag; every path dismisses the dialog, and a nonzero kind first
 * reads the provider order list.
 */
package app.orders

import android.content.DialogInterface
import app.receipt3.ReceiptsViewModel2

internal class OrderProviderDismissListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        if (kind != 0) {
            val list = ReceiptsViewModel2.PROVIDER_ORDER
            di.dismiss()
            return
        }

        di.dismiss()
    }
}
