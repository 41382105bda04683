package app.pos.ui

import androidx.lifecycle.LiveData
import mk.ebar.management.data.model.ProductionDepartment

/**
 * Kind 0: the dashboard's checked production departments - each of [items] whose switch in
 * [model].revenueByHour is on, again whenever one flips.
 */
class ProductionDepartmentsMapper(private val kind: Int, private val model: DashboardViewModel, private val items: List<*>) :
    (Any?) -> LiveData<Any?> {
    override fun invoke(summary: Any?): LiveData<Any?> = when (kind) {
        0 -> checkedItems(model.revenueByHour, items) { (it as ProductionDepartment).id }
        else -> throw IllegalArgumentException("kind")
    }
}
