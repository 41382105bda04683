package app.tables

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.ItemEventListener
import mk.ebar.management.App
import mk.ebar.management.data.model.RestaurantTable
import mk.ebar.management.data.model.UniqueItem

/** A row of the tables screen's outer list: floor headers, groups, the add-group and add-floor rows. */
abstract class BaseItem : UniqueItem {
    abstract fun areItemsTheSame(other: BaseItem): Boolean
}

/** A row inside one group of tables: a table or the add-table row. */
interface ListItem : UniqueItem {
    fun areContentsTheSame(other: ListItem): Boolean
}

/** The handler of the outer list's rows (TablesPresenter). */
interface ItemClickListener : ItemEventListener<UniqueItem> {
    fun onAddTablesFloorClick(view: View, floorItem: FooterItem)
    fun onAddTablesGroupClick(view: View, itemId: IdItem)
    fun onAddTablesItemClick(view: View, groupItem: TableGroupItem)
    fun onRemoveTablesFloor(v: View, item: ReorderableItem)
    fun onRemoveTablesGroup(view: View, group: TableGroupItem)
    fun onTableItemClick(view: View, item: RestaurantTable)
}

/** TablesPresenter names its handler interface so. */
typealias InputDialog2 = ItemClickListener

/** The handler of the rows inside a group (TablesFragment). */
interface OrderViewModel : ItemEventListener<UniqueItem> {
    fun onItemLongClick(view: View, item: TableItem)
    fun onAddTableClick(view: View, item: AddTableItem)
    fun onItemsReorder(items: List<TableItem>)
}

/** TablesPresenter.config holds the fragment that handles the rows inside the groups. */
typealias PrintStatusScope = OrderViewModel

/** The floor rows' binding calls it so. */
fun setShade(view: View, level: Long?) = ShadeUtils.setShade(view, level)

/** TablesFragment's view model comes from the app's factory. */
class TablesViewModelFactoryProducer : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = App.viewModelFactory
}

/** TablesPresenter names the new floor's input handler so. */
typealias TableIdInputHandler = TableNumberInputListener

/** Group rows keep their floor in key and the manage flag in reorder. */
val TableGroupItem.floorId: Long get() = key
val TableGroupItem.groupId: Long get() = key
val TableGroupItem.canManage: MutableLiveData<Boolean> get() = reorder ?: MutableLiveData(false)

/** Kind 2: the group name of a group row (the add-group row suggests the first free letter). */
class ReceiptMapper(@Suppress("UNUSED_PARAMETER") kind: Int) : (BaseItem) -> String {
    override fun invoke(item: BaseItem): String = (item as TableGroupItem).group
}
