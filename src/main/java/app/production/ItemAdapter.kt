/*
 * Adapter for a list that mixes role header rows with item grid rows. getItemType turns each item
 * into one of the two companion constants, and createBinding reads that same constant back to
 * choose which layout to inflate, so the two methods must agree on these values.
 */
package app.production

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.LifecycleItemAdapter
import app.ui.binding.ItemProductActionsBinding
import app.ui.binding.ProductionDepartmentRowBinding
import mk.ebar.management.R

class ItemAdapter(itemEventsListener: StaffActions) :
    LifecycleItemAdapter<UniqueItemBase>(itemEventsListener, emptyList()) {

    override fun createBinding(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ) =
        if (viewType == DEPARTMENT) // изпользуется ProductionDepartmentRowBinding
            DataBindingUtil.inflate<ProductionDepartmentRowBinding>(
                inflater,
                R.layout.production_department_row,
                parent,
                false
            )
        else
            DataBindingUtil.inflate<ItemProductActionsBinding>(
                inflater,
                R.layout.layout_items_grid,
                parent,
                false
            )

    /**
     * RoleHeaderItem becomes DEPARTMENT; every other UniqueItemBase, including any subtype not
     * named here, falls through to ITEMS_GRID.
     */
    override fun getItemType(item: UniqueItemBase) =
        if (item is RoleHeaderItem)
            DEPARTMENT
        else
            ITEMS_GRID

    companion object {
        const val DEPARTMENT = 0
        const val ITEMS_GRID = 1
    }
}
