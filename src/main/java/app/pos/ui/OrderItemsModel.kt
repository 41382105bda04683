package app.pos.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.LifecycleItemAdapter
import mk.ebar.management.R

/** The orders of a receipt to pick from (split, cancel, order again): a tap toggles an order's quantity. */
class OrderItemsModel : LifecycleItemAdapter<SplitReceiptItem>(ItemQuantityClickHandler(), emptyList()) {
    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding =
        DataBindingUtil.inflate(inflater, R.layout.item_split_receipt_item, parent, false)
}
