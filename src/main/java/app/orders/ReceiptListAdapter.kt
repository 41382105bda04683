/*
 * List adapter for receipt rows. It treats every item as an OrdersGroup and compares two items by
 * status identity and receipt id. Each row is inflated through data binding.
 */
package app.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.LifecycleItemAdapter
import app.ui.binding.ReceiptItemBinding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import mk.ebar.management.data.model.UniqueItem

class ReceiptListAdapter(itemClickListener: ReceiptItemClickListener) :
    LifecycleItemAdapter<UniqueItem>(itemClickListener, emptyList()) {

    /** A released adapter (its listener dropped) is replaced by the list's binding. */
    fun isStale() = isReleased

    /**
     * Contents match only when both groups hold the same status instance and their receipt
     * LiveData values have equal ids. Two groups whose receipt values are both null also match
     * when their statuses agree.
     */
    override fun areContentsEqual(item: UniqueItem, item1: UniqueItem): Boolean {
        item as OrdersGroup
        item1 as OrdersGroup
        // Status is compared by reference, not by equals.
        if (item.status === item1.status) {
            if (item.receiptLiveData.value?.id == item1.receiptLiveData.value?.id) {
                return true
            }
        }
        return false
    }

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        val i = ReceiptItemBinding.C
        val attachToParent: Boolean = false
        // The row is not attached to the parent here; the binding is returned and the adapter
        // places its root.
        return DataBindingUtil.inflate<ReceiptItemBinding>(
            inflater,
            2131624107,
            parent,
            attachToParent,
            null
        )
    }
}
