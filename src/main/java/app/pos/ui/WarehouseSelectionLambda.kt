package app.pos.ui

import android.net.Uri
import app.production.WarehouseItem
import app.production.WarehouseListViewModel
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptTable
import mk.ebar.management.data.model.Warehouse

// Several callbacks share this class; [type] selects which one runs.
class WarehouseSelectionLambda(val target: Any, val type: Int): (Any?) -> Any? {
    /**
     * Type 1 is a predicate that is true when the table's receipt id equals target's id. Other types
     * past 1 build WarehouseItem rows.
     */
    override fun invoke(arg: Any?): Any? = when (type) {
        0 -> {
            (target as ProductionDepartmentViewModel).pin.postValue((arg as Uri).toString())
            Unit
        }
        1 -> (arg as ReceiptTable).receipt.id == (target as Receipt).id
        else -> (arg as List<Warehouse>).map { WarehouseItem(target as WarehouseListViewModel, it) }
    }
}
