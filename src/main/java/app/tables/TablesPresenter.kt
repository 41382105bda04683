/*
 * View model for the tables screen. Its items merge restaurant configs, the profile and
 * tablesSource through TableListBuilder, which reads config, so items stays empty until config is
 * set. The list callbacks open text prompts with suggested values for adding a floor, group or
 * table, and confirmation dialogs before removing a floor or group. Tapping a table opens the QR
 * scanner, and renames are written to the database on an IO coroutine.
 */
package app.tables

import android.app.AlertDialog
import android.content.Intent
import android.text.InputType
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.database.SwitchableLiveData
import app.orders.CaseFunction1
import app.pos.OrderViewModel
import app.pos.RestaurantSyncController
import app.pos.ui.ActionLambda
import app.pos.ui.GenericFunction
import app.production.CancelOrDismissListener
import app.production.MultiActionClickListener
import app.receipt3.BaseViewModel
import app.ui.dialog.TextInputDialog
import app.util2.combineThree
import app.util2.launchOnIoNamed
import mk.ebar.management.R
import mk.ebar.management.data.model.RestaurantTable
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.canManageTableQR
import mk.ebar.management.ui.qr.QRScannerActivity
import pos.ui.ToastOrUpdateFunction

class TablesPresenter(pos: OrderViewModel, repo: RestaurantSyncController) : BaseViewModel(pos, repo), InputDialog2 {

    /**
     * Matches only TableGroupItem entries, so the used-name scan looks at group items alone.
     */
    object GroupPredicate : Function1<Any?, Boolean> {

        override fun invoke(p1: Any?): Boolean {
            return p1 is TableGroupItem
        }
    }

    /**
     * Sorts tables by ascending displayIndex. A null table throws because of the non-null
     * assertions.
     */
    class DisplayIndexComparator : Comparator<RestaurantTable> {
        override fun compare(o1: RestaurantTable?, o2: RestaurantTable?): Int {
            return compareValues(o1!!.displayIndex, o2!!.displayIndex)
        }
    }

    /**
     * Handler given to every TableGroupItem and used to decide whether an earlier group item can
     * be reused.
     */
    var config: PrintStatusScope?=null

    val canManageTables = MutableLiveData(false)
    val tablesSource: SwitchableLiveData<List<RestaurantTable>> = SwitchableLiveData(3)
    val items: MediatorLiveData<List<BaseItem>> = combineThree(pos.restaurantConfigs, pos.profile, tablesSource, TableListBuilder(this))
    val itemsLoader = ItemsAdapter(this, canManageTables)

    /**
     * The suggestion is one past the highest floor key. Floors 1 and 3 give 4, and a list with no
     * floors gives 0. The handler receives the highest key, not the suggestion.
     */
    override fun onAddTablesFloorClick(view: View, floorItem: FooterItem) {
        // Nothing opens until the item list has been built once.
        val items = items.value ?: return
        // Items that are not floors count as -1
        val res = items.map { item ->
            when (item) {
                is ReorderableItem -> item.key
                else -> -1L
            }
        }
        val resId = res.sorted().lastOrNull() ?: -1L
        val suggestedId = resId + 1
        TextInputDialog(view.context, "Floor:", "1,2,3..", "$suggestedId",
            InputType.TYPE_CLASS_NUMBER,
            null,
            TableIdInputHandler(resId, this))
    }

    override fun onAddTablesGroupClick(view: View, itemId: IdItem) {
        val items = items.value ?: return
        // Candidate group names "A" to "Y"
        val candidates = ArrayList<String>()
        var letter = 'A'.code
        while (letter < 'Z'.code) {
            candidates.add(letter.toChar().toString())
            ++letter
        }
        val usedNames = items.asSequence().filter(GroupPredicate as Function1<BaseItem, Boolean>).filter(ActionLambda(itemId, 6) as Function1<BaseItem, Boolean>).map(ReceiptMapper(2) as Function1<BaseItem, String>).distinctBy(
            GenericFunction(1) as Function1<String?, String?>
            ).toList()
        // Names already taken are removed from the candidates, and the first free letter is
        // suggested. If all of them are taken, the dialog gets a null suggestion.
        if (usedNames.isNotEmpty()) {
            candidates.removeAll(usedNames)
        }
        val suggestedId = candidates.firstOrNull()
        TextInputDialog(view.context, "Group Name:", suggestedId, suggestedId,
            InputType.TYPE_CLASS_TEXT,
            null,
            CaseFunction1(2, this, itemId))
    }

    /**
     * Only TableItem entries are counted, not the add-table entry, so a group with 3 tables
     * suggests "4". A group whose tables LiveData is null or empty opens no dialog.
     */
    override fun onAddTablesItemClick(view: View, groupItem: TableGroupItem) {
        val tables = groupItem.tables?.value ?: return
        val count = tables.filterIsInstance<TableItem>().size + 1
        val suggestedId = "$count"
        TextInputDialog(view.context, "Table Name:", suggestedId, suggestedId, InputType.TYPE_CLASS_TEXT, null, { name -> ToastOrUpdateFunction(1, this, groupItem)(name) })
    }

    override fun onItemClick(view: View, item2: UniqueItem) {
        val item = item2 as BaseItem
    }

    /**
     * The dialog only opens when the floor's reorder flag is true. A false or unset flag does
     * nothing.
     */
    override fun onRemoveTablesFloor(v: View, item: ReorderableItem) {
        if (item.reorder?.value != true) return

        AlertDialog.Builder(v.context)
            .setTitle(R.string.remove_tables_floor_title)
            .setMessage(v.context.getString(R.string.remove_tables_floor_message, item.key.toString()))
            .setPositiveButton(R.string.remove, MultiActionClickListener(this, item, 1))
            .setNegativeButton(R.string.cancel, CancelOrDismissListener(1))
            .create()
            .show()
    }

    /**
     * Only groups whose canManage value is true can be removed. Confirming runs
     * DeleteGroupListener, which starts the removal job.
     */
    override fun onRemoveTablesGroup(view: View, group: TableGroupItem) {
        if (group.canManage.value != true) return

        AlertDialog.Builder(view.context).setTitle(R.string.tables_remove_group_title).setMessage(
            view.context.getString(
                R.string.tables_remove_group_message,
                group.group
            )
        ).setPositiveButton(R.string.remove, DeleteGroupListener(this, group)).setNegativeButton(R.string.cancel, DismissListener()).create().show()
    }

    /**
     * Opens the QR scanner for this table's id only when the configs are loaded and grant QR
     * management to the current employee, who may be null if no profile is loaded yet.
     */
    override fun onTableItemClick(view: View, item: RestaurantTable) {
        val restaurantConfigs = this.pos.restaurantConfigs.value
        if (restaurantConfigs == null)
            return

        val currentEmployee = this.pos.profile.value?.employee
        if (!restaurantConfigs.canManageTableQR(currentEmployee))
            return

        view.context.startActivity(Intent(view.context, QRScannerActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("restaurant_table", item.id))
    }

    /**
     * Restaurant id given to the group-removal job. It stays 0 until something assigns it.
     */
    var restaurantId = 0L

    /**
     * Only the table's name is written, keyed by the id of the table inside the item.
     */
    fun renameTable(item: TableItem, newName: String) {
        launchOnIoNamed("renameTable") { database.restaurantTableDao().setName(item.table.id, newName) }
    }


    override fun release() {
    }
}
