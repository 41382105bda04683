/*
 * Supplies the adapter for per-employee revenue rows. It starts with no items, sends row clicks to
 * the given listener and inflates each row from the employee revenue category layout.
 */
package app.settlement

import android.view.LayoutInflater
import android.view.ViewGroup

import kotlin.collections.emptyList

import app.ui.LifecycleItemAdapter
import app.databinding.EmployeeRevenueItemBinding
import mk.ebar.management.R

class EmployeeRevenueAdapter(eventsListener: ItemClickListener) : LifecycleItemAdapter<EmployeeRevenueItem>(eventsListener, emptyList()) {
    override fun createBinding(viewType: Int, layoutInflater: LayoutInflater, parent: ViewGroup): androidx.databinding.ViewDataBinding {
        return androidx.databinding.DataBindingUtil.inflate<EmployeeRevenueItemBinding>(layoutInflater, R.layout.employee_revenue_category_item, parent, false, null)
    }
}
