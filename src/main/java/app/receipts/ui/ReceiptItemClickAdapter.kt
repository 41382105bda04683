/*
 * Forwards item clicks to an EmployeeReceiptsView, casting each item to TableReceipt, so any other
 * UniqueItem type fails with ClassCastException; release does nothing.
 */
package app.receipts.ui

import android.view.View
import app.ui.ItemEventListener
import mk.ebar.management.data.model.TableReceipt
import mk.ebar.management.data.model.UniqueItem

class ReceiptItemClickAdapter
constructor(private val listener: EmployeeReceiptsView) : ItemEventListener<UniqueItem> {

    override fun onItemClick(view: View, item: UniqueItem) {
        listener.onEmployeeReceiptsClick(view, item as TableReceipt)
    }

    override fun release() {}
}
