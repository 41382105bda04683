package app.tables2

import app.pos.ReceiptManager
import app.ui.ItemEventListener
import mk.ebar.management.data.model.TableEmployees

/** Which tables the picker accepts: free ones, occupied ones, or both. */
enum class TableFilter { FREE, OCCUPIED, BOTH }

/** The table picker (TableSelectFragment) as its group rows see it. */
interface DeleteRangeBlock : ItemEventListener<TablesGroups> {
    val repository: ReceiptManager

    fun onItemClick(item: TableEmployees)

    override fun release() {}
}

/** The handler of one table row inside a group. */
interface TableEmployeesHandler : ItemEventListener<TableEmployees> {
    val repository: ReceiptManager
}

/** The names the group bindings give the group row and its handler. */
typealias TablesGroup = TablesGroups
typealias TableEmployeesItemHandler = DeleteRangeBlock
typealias TableItemModel = DeleteRangeBlock
