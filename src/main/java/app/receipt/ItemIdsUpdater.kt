/*
 * Watches lists of receipt orders. When an itemIdCode is missing from the remembered set, it
 * schedules a scroll of the table to the top after 300 ms and replaces the set.
 */
package app.receipt

import app.ui.binding.DashboardBaseBinding
import kotlin.jvm.internal.Ref
import mk.ebar.management.data.model.ReceiptOrder

class ItemIdsUpdater(private val host: DashboardBaseBinding, private val idsRef: Ref.ObjectRef<Set<Long>>): (List<ReceiptOrder>) -> Unit {
    override fun invoke(newItemIds: List<ReceiptOrder>) {
        // An empty list never counts as fresh, so the set then stays unchanged.
        val haveFreshItemIds = newItemIds.any { id -> id.itemIdCode !in idsRef.element }
        if (haveFreshItemIds) {
            host.tableList.postDelayed(ScrollListToTopRunnable(host), 300)
            idsRef.element = newItemIds.map { value -> value.itemIdCode }.toSet()
        }
    }
}
