/*
 * Supplies the goods-received editor's row bindings; the handler and an empty starting list go
 * straight to LifecycleItemAdapter.
 */
package app.inventory.receiving.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.LifecycleItemAdapter
import mk.ebar.management.R
import receiving.StockItemHandler
import receiving.StockItemInput

/** The goods-received editor's rows (item_receiving_stock_item), each bound to its input and the handler. */
class ReceivingItemsAdapter(handler: StockItemHandler) : LifecycleItemAdapter<StockItemInput>(handler, emptyList()) {

    /**
     * viewType is ignored, so every row uses the same layout; attachToParent is false because the
     * list attaches the row itself.
     */
    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding =
        DataBindingUtil.inflate(inflater, R.layout.item_receiving_stock_item, parent, false)
}
