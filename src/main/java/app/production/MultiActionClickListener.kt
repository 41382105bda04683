/*
 * When a dialog option is clicked, runs one of two background writes, chosen by type. Type 0
 * treats parent as a ProductionDepartmentItem and item as a ProductionCategory, and assigns that
 * category to the department. Any other type treats parent as a TablesPresenter and item as a
 * ReorderableItem, and removes that floor's tables for the presenter's restaurant. The casts
 * follow type alone, so a parent or item of the wrong class throws ClassCastException on click.
 */
package app.production

import android.content.DialogInterface
import mk.ebar.management.data.model.ProductionCategory
import mk.ebar.management.data.model.UniqueItem
import app.tables.ReorderableItem
import app.tables.TablesPresenter
import app.util2.AppUtils

class MultiActionClickListener(val parent: Any,
                               val item: UniqueItem,
                               val type: Int) :
        DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                val departmentItem = parent as ProductionDepartmentItem
                val repository = departmentItem.viewModel.restaurantRepository
                val department = departmentItem.productionDepartment
                val category = item as ProductionCategory
                AppUtils.launchOnIoNamed("setProductionDepartmentCategory") {
                    repository.setProductionDepartmentCategory(department, category)
                }
            }
            else -> {
                val presenter = parent as TablesPresenter
                val tableFloorRestaurantId = presenter.restaurantId
                val floor = item as ReorderableItem
                val repository = presenter.receiptManager
                // The item's key is passed as the floor number: key 2 removes floor 2 for the
                // presenter's restaurantId.
                val offset = floor.offset
                AppUtils.launchOnIoNamed("deleteTablesFloor") {
                    repository.removeFloorRange(tableFloorRestaurantId, offset)
                }
            }
        }
    }
}

/** The floor number of a floor row (its key). */
private val ReorderableItem.offset: Long get() = key

/** Removes the floor's tables (virtual tables stay). */
private fun app.pos.OrderViewModel.removeFloorRange(posId: Long, floor: Long) =
    getDatabase().restaurantTableDao().removeFloor(posId, floor)
