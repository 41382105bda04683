/*
 * Adapter for settlement rows that starts with an empty list, hands the fragment's EventsListener
 * to LifecycleItemAdapter, and inflates item_employee_settlement for every row.
 */
package settlement

import app.ui.LifecycleItemAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.SettlementItemBindingBase as SettlementItemBinding
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeSettlementItem

internal class SettlementListAdapter internal constructor(
    eventsListener: EventsListener,
) : LifecycleItemAdapter<EmployeeSettlementItem>(eventsListener, listOf()) {

    /**
     * viewType is not consulted, so each row uses one layout; attachToParent is false, so parent
     * only supplies layout params.
     */
    override fun createBinding(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SettlementItemBinding {
        // Both forms of the row (SettlementItemBinding and, from w600dp, SettlementItemBinding2) share this base.
        return DataBindingUtil.inflate<SettlementItemBinding>(inflater, R.layout.item_employee_settlement, parent, false, null)
    }
}
