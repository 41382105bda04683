/*
 * DiffUtil callback that compares the adapter's current receipts (the old list) with a new list.
 * Items match by receiptId, and a matched pair counts as unchanged when isSameItem says so.
 */
package app.receipt

import androidx.recyclerview.widget.DiffUtil
import mk.ebar.management.data.model.CustomerReceipt

/**
 * The adapter's list is read live, so the diff must be computed before adapter.receipts is
 * replaced.
 */
class ReceiptDiffCallback(private val adapter: ReceiptPagerAdapter, private val receipts: List<CustomerReceipt>) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return adapter.receipts.size
    }

    override fun getNewListSize(): Int {
        return receipts.size
    }

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        return adapter.receipts[oldItemPosition].receiptId == receipts[newItemPosition].receiptId
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        return adapter.receipts[oldItemPosition].isSameItem(receipts[newItemPosition])
    }

}
