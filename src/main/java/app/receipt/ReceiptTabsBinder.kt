/*
 * Binding for the receipt pager. It applies a new receipts list to the adapter by diff, sets the
 * adapter on the pager, then replaces the TabLayoutMediator kept in the pager's tag so the tabs
 * follow the adapter. Each call detaches the previous mediator before attaching a new one that
 * uses ReceiptTabConfigurator.
 */
package app.receipt

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.widget.ViewPager2
import app.ui.TabTitleProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import mk.ebar.management.R
import mk.ebar.management.data.model.CustomerReceipt

fun ViewPager2.bind(employeeList: List<CustomerReceipt>?,
                    presenter: ReceiptPagerAdapter?,
                    tabLayout: TabLayout?,
                    tabTitleProvider: TabTitleProvider<CustomerReceipt>?,
) {
    if (employeeList != null && presenter != null) {
        // The diff is computed before adapter.receipts is replaced, because ReceiptDiffCallback
        // reads the old list from the adapter.
        val diff = DiffUtil.calculateDiff(ReceiptDiffCallback(presenter, employeeList))
        presenter.receipts = employeeList
        // Only the pages the diff reports as changed are notified.
        diff.dispatchUpdatesTo(AdapterListUpdateCallback(presenter))
    }
    // The adapter is assigned only when it differs; a null presenter clears the pager's adapter.
    if (adapter != presenter) adapter = presenter
    if (presenter != null && tabLayout != null) {
        var mediator = getTag(R.id.tab_layout_mediator) as? TabLayoutMediator

        // The old mediator is detached so it stops configuring these tabs.
        if (mediator != null) {
            mediator!!.detach()
            mediator = null
        }
        (adapter)?.apply {
            mediator = TabLayoutMediator(
                tabLayout, this@bind, ReceiptTabConfigurator(presenter, this@bind, tabTitleProvider)
            ).apply {
                attach()
            }
        }
        // Stored on the pager so the next bind finds it and detaches it.
        setTag(R.id.tab_layout_mediator, mediator)

    }
}

/** The receipt pager's binding adapter, as the bindings call it (the receipts and their tab titles). */
object ReceiptTabsBinder {
    /**
     * Static entry point for the bindings. The unchecked casts take the list and provider to be
     * for CustomerReceipt.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun bind(pager: ViewPager2, receipts: List<*>?, adapter: ReceiptPagerAdapter?, tabLayout: TabLayout?, titles: TabTitleProvider<*>?) =
        pager.bind(receipts as List<CustomerReceipt>?, adapter, tabLayout, titles as TabTitleProvider<CustomerReceipt>?)
}
