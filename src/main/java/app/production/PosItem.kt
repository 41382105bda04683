/*
 * Wraps one Pos record for the POS list screen and exposes LiveData read from the shared database.
 * That LiveData covers the menus linked to this POS and a merged view of the restaurant's menu
 * groups, departments and this POS's department links. The class also handles row events. Picking
 * a receipt order option stores the default order type, deleting a menu asks for confirmation
 * first, and tapping a menu opens the menu editor. Database writes run on named background IO
 * jobs.
 */
package app.production

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.database.combineLatest
import app.orders.PosOrdersDismissListener
import pos.ui.ProductionDepartmentMapper
import app.employees.ui.DialogClickListener
import app.util2.AppUtils
import app.util2.SelectionChangeListener
import mk.ebar.management.R
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.RestaurantMenu
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.localizeList
import mk.ebar.management.ui.settings.menu.MenuEditorActivity

class PosItem(val viewModel: PosListViewModel, val pos: Pos) : UniqueItem, RestaurantMenuActions, SelectionChangeListener<ReceiptOrderOption> {
    override val itemIdCode: Long
        get() = pos.id
    /**
     * Equality goes by the wrapped Pos and its device UUID, not by the view model the item belongs
     * to.
     */
    override fun equals(other: Any?): Boolean = other is PosItem && pos == other.pos && pos.deviceUUID == other.pos.deviceUUID
    override fun release() {
    }
    val database = viewModel.database
    val restaurantId = viewModel.restaurant.id
    /**
     * Snapshot of the localized name taken at construction; it is not tied to later database
     * changes of the Pos.
     */
    val name = MutableLiveData(pos.localizedName)
    /**
     * Computed once: true when this Pos's device UUID equals the repository's deviceUuid; later
     * changes to either are not reflected.
     */
    val isCurrentDevice =  pos.deviceUUID == viewModel.repository.deviceUuid
    /**
     * Menus linked to this POS id, passed on only when the list changes and then localized.
     */
    val menus = AppUtils.distinctLiveData(database.restaurantMenuDao().getByPosIdLiveData(pos.id)).localizeList(database)
    val adapter = RestaurantMenuAdapter(this, pos.id)
    val mergedState = run {
        val menuList = AppUtils.distinctLiveData(database.menuGroupDao().getByRestaurantIdLiveData(restaurantId)).localizeList(database)
        val departmentList = AppUtils.distinctLiveData(database.departmentDao().getByRestaurantIdLiveData(restaurantId)).localizeList(database)
        val departmentRelationList = AppUtils.distinctLiveData(database.posDepartmentDao().getByPosIdLiveData(pos.id))

        // Recomputed whenever any of the three sources changes
        combineLatest(menuList, departmentList, departmentRelationList, ProductionDepartmentMapper(1, this@PosItem)).distinctUntilChanged()
    }

    /** The rows of mergedState. */
    val mergedStateAdapter = ProductionCategoryDepartmentAdapter()

    val selectionState = SelectionState()

    /**
     * Writes the chosen order type only when it differs from the default loaded with this Pos, so
     * reselecting the current type causes no database update.
     */
    override fun onSelectionChanged(view: View, item: ReceiptOrderOption, restoreSelection: () -> Unit) {
        val orderType = item.orderType
        if (pos.defOrderType != orderType) {
            AppUtils.launchOnIoNamed("setDefaultOrderType") { database.posDao().updateOrderType(pos.id, orderType) }
        }
    }

    /**
     * The menu is removed only through the dialog's positive button; cancel just closes the
     * dialog.
     */
    override fun onDeleteClick(view: View, item: RestaurantMenu) {
        val context = view.context
        AlertDialog.Builder(context)
            .setTitle(R.string.menu_pos_delete)
            .setMessage(context.getString(R.string.menu_delete_warning, item.localizedName))
            .setPositiveButton(R.string.delete, DialogClickListener(this@PosItem, item))
            .setNegativeButton(R.string.cancel, PosOrdersDismissListener(1))
            .create()
            .show()
    }

    override fun onItemClick(view: View, item: RestaurantMenu) {
        val context = view.context
        val intent = Intent(context, MenuEditorActivity::class.java)
        intent.putExtra("menu_id", item.id)
        context.startActivity(intent)
    }
}
