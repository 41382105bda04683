/*
 * This handler reacts to changes in which production orders are present, keying each one as
 * receipt id, a dash, and order number. The key set from the previous call is kept in a shared
 * ref. Any new key scrolls the list to the top and restarts the new-order alert loop.
 */
package app.orders

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.binding.ProductionOrdersBinding
import app.util2.AppUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import mk.ebar.management.ui.pos.ProductionOrdersActivity

class OrderSetChangeHandler(private val selectedOrderIds: Ref.ObjectRef<Set<String>>, private val binding: ProductionOrdersBinding
, private val newOrderJob: Ref.ObjectRef<Job?>, private val activity: ProductionOrdersActivity
, private val layoutManager: StaggeredGridLayoutManager) : (List<DepartmentOrdersGroup>) -> Unit {
    override fun invoke(orderViews: List<DepartmentOrdersGroup>) {
        val currentOrderIds = orderViews.map { it.receiptId.toString() + "-" + it.orderNum }.toSet()
        // Keys that were not present in the previous update
        val addedOrderIds = currentOrderIds.subtract(selectedOrderIds.element)
        // A shrinking list also scrolls. For example, going from {1-1, 1-2} to {1-1} adds no key,
        // but the sizes differ.
        if (addedOrderIds.isNotEmpty() || currentOrderIds.size != selectedOrderIds.element.size) {
            binding.ordersList.post(ScrollToTopRunnable(layoutManager, binding));
        }
        selectedOrderIds.element = currentOrderIds
        if (addedOrderIds.isNotEmpty()) {
            // The previous job is cancelled before the new one is stored, so loops started here do
            // not pile up.
            newOrderJob.element?.cancel(null)
            newOrderJob.element = AppUtils.launchInLifecycle(activity, ProductionOrdersActivity.NewOrderAlertLoop(activity, null))
        }
    }
}
