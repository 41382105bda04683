/*
 * Recycler adapter for table-employee rows, inflating one employee-item binding for every row
 * whatever its view type.
 */
package app.tables2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.LifecycleItemAdapter
import app.ui.binding.ItemEmployeeBinding
import mk.ebar.management.data.model.TableEmployees

class TableEmployeesAdapter(
    itemEventsListener: TableEmployeesHandler
) : LifecycleItemAdapter<TableEmployees>(itemEventsListener, listOf()) {

    override fun createBinding(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemEmployeeBinding = ItemEmployeeBinding.inflate(inflater, parent, false)

    /**
     * Rows count as unchanged when both name and id match; this check ignores differences in any
     * other field.
     */
    override fun areContentsEqual(oldItem: TableEmployees, newItem: TableEmployees): Boolean {
        return oldItem.name == newItem.name &&
                oldItem.id == newItem.id
    }
}
