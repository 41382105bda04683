/*
 * Shows TableReceipt rows inflated as TableReceiptBaseBinding and sends their events to a
 * ReceiptItemListener. The list starts empty and is filled by ReceiptsBindings.bindReceiptsList.
 */
package app.pos2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.LifecycleItemAdapter
import app.ui.binding.TableReceiptBaseBinding
import mk.ebar.management.data.model.TableReceipt
import mk.ebar.management.data.model.UniqueItem

internal class TableReceiptsAdapter(itemEventsListener: ReceiptItemListener)
    : LifecycleItemAdapter<UniqueItem>(itemEventsListener, emptyList()) {
    /**
     * Two receipts count as unchanged only when every listed field is equal, so a change in any of
     * them, such as totalPrice or notSent, redraws the row. Fields not listed here do not trigger
     * a redraw. Both items must be TableReceipt or the cast throws.
     */
    override fun areContentsEqual(oldItem: UniqueItem, newItem: UniqueItem): Boolean {
        val oldI = oldItem as TableReceipt
        val newI = newItem as TableReceipt
        return oldI.tableId == newI.tableId &&
                oldI.tableName == newI.tableName &&
                oldI.tableGroup == newI.tableGroup &&
                oldI.tableFloor == newI.tableFloor &&
                oldI.created == newI.created &&
                oldI.employees == newI.employees &&
                oldI.receipts == newI.receipts &&
                oldI.employeeNames == newI.employeeNames &&
                oldI.totalPrice == newI.totalPrice &&
                oldI.reservations == newI.reservations &&
                oldI.webOrders == newI.webOrders &&
                oldI.qrOrders == newI.qrOrders &&
                oldI.notSent == newI.notSent
    }

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        return TableReceiptBaseBinding.inflate(inflater, parent, false)
    }
}
