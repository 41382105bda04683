/*
 * Lays out grouped table receipts as group titles, group rows and per-table entries. The number
 * returned by getViewType selects the binding that createBinding inflates.
 */
package mk.ebar.management.ui.pos.ordering.uniform

import app.ui.BaseLifecycleAdapter
import app.ui.ItemEventListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.TableGroupRowBinding
import app.ui.binding.TableGroupTitleBinding
import app.ui.binding.TableReceiptGroupBinding
import app.ui.binding.TextFieldBinding
import app.receipts.ui.PosReceiptsGroup
import app.receipts.ui.UniformReceiptsTableItem
import app.receipts.ui.UniformTablesReceiptsGroup
import app.receipts.ui.UniqueItemBase

class UniformTablesReceiptGroupAdapter(listener: ItemEventListener<UniqueItemBase>?, viewHost: LifecycleOwner, items: List<UniqueItemBase>) :
    BaseLifecycleAdapter<UniqueItemBase>(listener, viewHost, items) {
    override fun createBinding(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = when (viewType) {
        0 -> TableGroupTitleBinding.inflate(inflater, parent, false)
        1 -> TableGroupRowBinding.inflate(inflater, parent, false)
        // A table entry whose receipt has no receipt ids is drawn as a plain text field (2)
        // instead of a receipt group (3).
        2 -> TextFieldBinding.inflate(inflater, parent, false)
        3 -> TableReceiptGroupBinding.inflate(inflater, parent, false)
        else -> throw Exception("Unknown viewType $viewType")
    }

    /**
     * Unmatched items map to 0 and get the title layout, so getViewType itself never returns a
     * number that createBinding rejects.
     */
    override fun getViewType(item: UniqueItemBase): Int = when (item) {
        is UniformTablesReceiptsGroup -> 0
        is PosReceiptsGroup -> 1
        is UniformReceiptsTableItem -> if (item.receipt.receiptIds.isEmpty()) 2 else 3
        else -> 0
    }
}
