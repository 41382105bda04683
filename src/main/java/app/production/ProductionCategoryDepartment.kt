/*
 * Pairs one production category with the departments it can be moved to, for a row with a
 * department spinner. The choices always end with the shared blank placeholder, which is also the
 * selection when the category has no department. Picking a department first shows a confirmation
 * dialog. Confirming assigns the category to that department in a background IO job; cancelling
 * restores the spinner's previous selection.
 */
package app.production

import app.util2.AppUtils
import android.app.AlertDialog
import android.view.View
import mk.ebar.management.R
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.ProductionCategory
import mk.ebar.management.data.model.ProductionDepartment
import mk.ebar.management.data.model.UniqueItem
import app.pos.MenuRepository
import app.util2.SelectionChangeListener

/**
 * As a data class, equality and hashCode use only the five constructor values, not the derived
 * properties in the body.
 */
data class ProductionCategoryDepartment(val restaurantRepository: MenuRepository,
                                        val pos: Pos,
                                        @JvmField val category: ProductionCategory,
                                        val productionDepartments: List<ProductionDepartment>,
                                        val selected: ProductionDepartment?) : UniqueItem,
        SelectionChangeListener<ProductionDepartment> {
    /**
     * For example, departments [A, B] give [A, B, placeholder], and every row shares the same
     * placeholder instance.
     */
    val finalDepartments = productionDepartments + listOf(placeholder)
    val selection = selected ?: placeholder

    // The department spinner's names for the choices and the selection.
    @JvmField val availableDepartments = finalDepartments
    @JvmField val effectiveSelection = selection
    override val itemIdCode: Long
        get() = category.id

    /**
     * Both the negative button and a back press cancel the dialog, so both reach the cancel
     * listener that calls restoreSelection. The positive button only dismisses, so the new
     * selection stays.
     */
    override fun onSelectionChanged(view: View, item: ProductionDepartment, restoreSelection: () -> Unit) {
        val context = view.context
        AlertDialog.Builder(context)
                .setTitle(R.string.change_department)
                .setMessage(
                        context.getString(R.string
                                .confirm_change_category_department, category.localizedName, item.localizedName))
                .setPositiveButton(R.string.btn_change) { _, _ ->
                    AppUtils.launchOnIoNamed("setProductionDepartmentCategory") { restaurantRepository.setProductionDepartmentCategory(item, category) }
                }
                .setNegativeButton(R.string.btn_cancel) { dialog, _ -> dialog.cancel() }
                .setOnCancelListener { restoreSelection() }
                .create()
                .show()
    }

    companion object {
        // Blank entry offered in the department list for "no department"
        val placeholder = ProductionDepartment(0L, 0L, 0L, 0L, 0L).apply { localizedName = " " }
    }
}
