/*
 * Shows an employee's table receipts, each drawn with the same receipt layout. The host is any
 * LifecycleOwner rather than a fragment type, and item comparison is left entirely to the base
 * adapter.
 */
package mk.ebar.management.ui.pos.ordering.uniform

import app.ui.BaseLifecycleAdapter
import app.ui.ItemEventListener
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.BaseReceiptBinding
import mk.ebar.management.data.model.TableReceipt
import app.receipt.ReceiptDetailFragment

class UniformEmployeeReceiptsAdapter(listener: ItemEventListener<TableReceipt>?, fragment: androidx.lifecycle.LifecycleOwner, items: List<TableReceipt> = listOf()) :
    BaseLifecycleAdapter<TableReceipt>(listener, fragment, items) {
    override fun createBinding(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = BaseReceiptBinding.inflate(inflater, parent, false)
}
