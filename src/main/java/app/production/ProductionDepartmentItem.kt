/*
 * Row model for one production department. It exposes the department's name, whether the
 * department belongs to this device, and live lists of the restaurant's production categories and
 * warehouses, with the assigned entry picked out of each list. Each selected value is recomputed
 * whenever its list emits, by matching an id stored in the department. The department object is
 * fixed at construction, so the selections follow list changes but not later edits to that object.
 * The two selection listeners ask for confirmation before writing a new category or warehouse in
 * the background, and they put the old selection back when the dialog is cancelled.
 */
package app.production

import app.util2.AppUtils
import android.app.AlertDialog
import java.util.Objects
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.util2.SelectionChangeListener
import app.util2.distinct
import mk.ebar.management.R
import mk.ebar.management.data.model.ProductionCategory
import mk.ebar.management.data.model.ProductionDepartment
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.Warehouse
import mk.ebar.management.data.model.localizeList

class ProductionDepartmentItem(
    val viewModel: ProductionDepartmentViewModel,
    val productionDepartment: ProductionDepartment
) : UniqueItem {

    /**
     * Seeded from the localized name; nothing in this class updates it afterwards.
     */
    val name = MutableLiveData(productionDepartment.localizedName)
    /**
     * Compared once at construction, so a change of device needs a new item.
     */
    val isCurrentDevice =
        productionDepartment.deviceUUID == viewModel.repository.deviceUuid

    val categories: LiveData<List<ProductionCategory>>
    val selectedCategory: LiveData<ProductionCategory?>
    val warehouses: LiveData<List<Warehouse>>
    val selectedWarehouse: LiveData<Warehouse?>

    init {
        // run makes the database the receiver, so the this passed to localizeList below is the
        // database.
        viewModel.database.run {
            val restaurantId = viewModel.restaurant.restaurantId

            categories = productionCategoryDao().getByRestaurantIdLiveData(restaurantId).distinct()
                .localizeList(this)
            // Emits null when the list holds no category with the department's id, for example
            // after that category is removed. distinctUntilChanged drops repeats when the list
            // changes but the match stays equal.
            selectedCategory = MediatorLiveData<ProductionCategory?>().apply {
                addSource(categories) { list ->
                    value = list.firstOrNull { it.id == productionDepartment.productionCategoryId }
                }
            }.distinctUntilChanged()

            warehouses = warehouseDao().getByRestaurantIdLiveData(restaurantId).distinct()
                .localizeList(this)
            // Uses the same matching as for categories, checked against warehouseId.
            selectedWarehouse = MediatorLiveData<Warehouse?>().apply {
                addSource(warehouses) { list ->
                    value = list.firstOrNull { it.id == productionDepartment.warehouseId }
                }
            }.distinctUntilChanged()
        }
    }

    // Asks for confirmation before changing the category; a cancelled dialog restores the previous selection
    val categorySelectionListener = object : SelectionChangeListener<ProductionCategory> {
        override fun onSelectionChanged(
            view: View,
            item: ProductionCategory,
            restoreSelection: () -> Unit
        ) {
            val context = view.context
            AlertDialog.Builder(context)
                .setTitle(R.string.change_category_title)
                .setMessage(context.getString(R.string.change_category_message, item.localizedName))
                .setPositiveButton(R.string.button_change) { _, _ ->
                    AppUtils.launchOnIoNamed("setProductionDepartmentCategory") { viewModel.restaurant.setProductionDepartmentCategory(productionDepartment, item) }
                }
                .setNegativeButton(R.string.button_cancel) { dialog, _ -> dialog.cancel() }
                .setOnCancelListener { restoreSelection() }
                .create()
                .show()
        }
    }

    // Asks for confirmation before changing the warehouse; a cancelled dialog restores the previous selection
    val warehouseSelectionListener = object : SelectionChangeListener<Warehouse> {
        override fun onSelectionChanged(
            view: View,
            item: Warehouse,
            restoreSelection: () -> Unit
        ) {
            val context = view.context
            AlertDialog.Builder(context)
                .setTitle(R.string.change_warehouse_title)
                .setMessage(context.getString(R.string.change_warehouse_message, item.localizedName))
                .setPositiveButton(
                    R.string.button_change,
                    SetWarehouseClickListener(this@ProductionDepartmentItem, item)
                )
                .setNegativeButton(R.string.button_cancel, CancelDialogListener())
                .setOnCancelListener { restoreSelection() }
                .create()
                .show()
        }
    }

    /**
     * Compares name, device, category and warehouse but not id, so two departments with the same
     * four fields are equal even though their itemIdCode differs.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ProductionDepartmentItem) {
            return false
        }
        return productionDepartment.name == other.productionDepartment.name &&
            productionDepartment.deviceUUID == other.productionDepartment.deviceUUID &&
            productionDepartment.productionCategoryId == other.productionDepartment.productionCategoryId &&
            productionDepartment.warehouseId == other.productionDepartment.warehouseId
    }

    /**
     * Hashes the same four fields that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int = Objects.hash(
        productionDepartment.name,
        productionDepartment.deviceUUID,
        productionDepartment.productionCategoryId,
        productionDepartment.warehouseId
    )

    /**
     * Returns the department's own id.
     */
    override val itemIdCode: Long
        get() = productionDepartment.id
}
