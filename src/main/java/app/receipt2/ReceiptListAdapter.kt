/*
 * Adapter for the receipt list, starting with no rows and passing item events to a
 * ReceiptClickListener. Each row is inflated from the receipt_item layout as a data binding.
 */
package app.receipt2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.LifecycleItemAdapter
import mk.ebar.management.R
import mk.ebar.management.data.model.ReceiptData
import app.ui.binding.ReceiptItemBindingBase

class ReceiptListAdapter(
    itemEventsListener: ReceiptClickListener
) : LifecycleItemAdapter<ReceiptData>(itemEventsListener, emptyList()) {
    override fun createBinding(
        viewType: Int,
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): ViewDataBinding {
        val binding: ReceiptItemBindingBase =
            DataBindingUtil.inflate(layoutInflater, R.layout.receipt_item, viewGroup, false, null)
        return binding
    }
}
