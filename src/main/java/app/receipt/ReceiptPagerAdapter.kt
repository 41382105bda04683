package app.receipt

import androidx.viewpager2.adapter.FragmentStateAdapter
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.receipt3.EmptyReceiptHolder
import mk.ebar.management.data.model.CustomerReceipt

class ReceiptPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    val seenItemIds = mutableSetOf<Long>()
    var receipts: List<CustomerReceipt> = emptyList()

    override fun getItemCount(): Int = receipts.size

    /** Set when the next list brings one new receipt, so its page is scrolled to. */
    var animateNext = false
        private set

    fun animatePaging() {
        animateNext = true
    }

    private var pager: ViewPager2? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        pager = recyclerView.parent as? ViewPager2
    }

    /**
     * The pages follow the list by its diff, as the binding's (ReceiptTabsBinder) do, so a page that
     * stays is not bound again; after animatePaging the pager pages to the new receipt.
     */
    fun submitList(list: List<CustomerReceipt>) {
        val added = list.indexOfFirst { new -> receipts.none { it.receiptId == new.receiptId } }
        val diff = DiffUtil.calculateDiff(ReceiptDiffCallback(this, list))
        receipts = list
        seenItemIds.retainAll(list.map { it.itemIdCode }.toSet())
        diff.dispatchUpdatesTo(this)
        // Posted: the pager takes its current page from the new list in its next layout.
        if (consumeAnimation() && added >= 0) pager?.let { it.post { it.setCurrentItem(added, true) } }
    }

    /** Consumed by submitList after a list with a new receipt. */
    fun consumeAnimation(): Boolean = animateNext.also { animateNext = false }

    /**
     * Type 0 marks the placeholder empty receipt, matched by receiptId. Every other receipt is
     * type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (receipts[position].receiptId == EmptyReceiptHolder.emptyReceipt.receiptId)
            0 else 1
    }

    /**
     * Every id handed out here is also recorded in seenItemIds.
     */
    override fun getItemId(position: Int): Long = receipts[position].itemIdCode.also(seenItemIds::add)

    /** The pager keeps a page's fragment while its id has been handed out and is still in the list (ids are receipt ids, not positions). */
    override fun containsItem(itemId: Long): Boolean = itemId in seenItemIds

    /**
     * The placeholder opens the new-receipt actions for its table, employee or customer; every
     * other receipt opens its detail page.
     */
    override fun createFragment(position: Int): Fragment {
        val receipt = receipts[position]
        val fragment = if (getItemViewType(position) == 0) OrderActionsFragment() else ReceiptDetailFragment()
        fragment.arguments = Bundle().apply {
            putLong("receipt_id", receipt.receiptId)
            putLong("restaurant_table_id", receipt.tableId)
            receipt.employeeId?.let { putLong("employee_id", it) }
            receipt.customerId?.let { putLong("customer_id", it) }
        }
        return fragment
    }
}
