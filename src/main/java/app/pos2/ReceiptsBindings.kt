/*
 * Provides the data-binding adapters for receipt lists. bindReceiptsList fills a RecyclerView grid
 * with TableReceiptsAdapter rows, reusing the current adapter while it is unreleased, and sizes
 * the columns from the screen width. The two count adapters show how many receipts match an
 * employee condition, and only when grouping is on.
 */
package app.pos2

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.setupRecycledViewPool
import mk.ebar.management.R
import mk.ebar.management.data.model.TableReceipt

internal object ReceiptsBindings {
    @BindingAdapter(value = ["setupReceiptsList", "setupReceiptsList\$itemEventsListener",
        "setupReceiptsList\$isTableGroups"], requireAll = true)
    @JvmStatic
    fun bindReceiptsList(view: RecyclerView, items: List<TableReceipt>?, item: Restaurant2?, isTableGroups: Boolean?) {
        // If either the items or the host is null, the view is left unchanged.
        if (items != null && item != null) {
            val adapter = view.adapter
            val current = if (adapter is TableReceiptsAdapter) adapter else null
            // A new adapter is made when there is no TableReceiptsAdapter (current is null, and
            // null != false is true) or when the current one is released.
            val itemAdapter = if (current?.isReleased != false) {
                TableReceiptsAdapter(ReceiptItemListener(item))
            } else {
                current
            }
            itemAdapter.replaceItems(items)
            val resources = view.resources
            // For example, 1080 px / (1.1 × 200 px) gives 4 columns. With larger table groups and
            // 3 items this becomes 3, and with 0 items it is raised to 1.
            val spanCount = (resources.displayMetrics.widthPixels /
                    (1.1 * resources.getDimensionPixelSize(R.dimen.item_default_min_width))).toInt().let {
                        if (isTableGroups == true && resources.getBoolean(R.bool.use_larger_groups)) {
                            minOf(items.size, it).coerceAtLeast(1)
                        } else  it
                    }
            // A layout manager that is not a GridLayoutManager keeps its own layout, and the span
            // count is not applied to it.
            if (view.layoutManager == null) {
                view.layoutManager = GridLayoutManager(view.context, spanCount)
            } else {
                (view.layoutManager as? GridLayoutManager)?.apply {
                    this.spanCount = spanCount
                }
            }
            // The recycled view pool is set up only when a different adapter is about to be
            // attached.
            if (view.adapter != itemAdapter) {
                setupRecycledViewPool(view, TableReceiptsAdapter::class)
            }
            view.adapter = itemAdapter
        }
    }

    @BindingAdapter(value = ["setupBindVisibleNoSentCount_employeeReceipts\$reload",
        "setupBindVisibleNoSentCount_employeeReceipts\$employeeId",
        "setupBindVisibleNoSentCount_employeeReceipts\$isTableGrouped"], requireAll = true)
    @JvmStatic
    fun bindEmployeeCount(
        view: TextView,
        items: List<TableReceipt>?,
        employeeId: Long?,
        isGrouped: Boolean?
    ) {
        // A null or false grouping flag hides the count.
        if (isGrouped != true) {
            view.visibility = View.GONE
            return
        }
        // receipts in which the given employee takes part
        val count = items?.count {
            employeeId in it.employeeIds
        } ?: 0
        // A zero count hides the view rather than showing 0.
        if (count > 0) {
            view.text = count.toString()
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    @BindingAdapter(value = ["setupBindVisibleNoSentCount_tableReceipts\$reload",
        "setupBindVisibleNoSentCount_tableReceipts\$hasTableUsers",
        "setupBindVisibleNoSentCount_tableReceipts\$isTableGrouped"], requireAll = true)
    @JvmStatic
    fun bindTableCount(
        view: TextView,
        items: List<TableReceipt>?,
        tableId: Long?,
        isGrouped: Boolean?
    ) {
        // A null or false grouping flag hides the count.
        if (isGrouped != true) {
            view.visibility = View.GONE
            return
        }
        // receipts in which any other employee takes part
        val count = items?.count { receipt ->
            receipt.employeeIds.any { it != tableId }
        } ?: 0
        if (count > 0) {
            view.text = count.toString()
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}
