/*
 * Acts on a dialog click by kind. Kind 0 treats target as a View and calls postDelayedRefresh on
 * it, and any other kind treats target as a WarehouseItem and runs WarehouseDeleteAction on it.
 */
package app.pos.ui2

import android.content.DialogInterface
import android.view.View
import app.pos.WarehouseDeleteAction
import app.production.WarehouseItem
import app.util2.AppUtils
import app.util2.postDelayedRefresh

class WarehouseClickListener(
    val target: Any,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> (target as View).postDelayedRefresh()
            else -> {
                val item: WarehouseItem = target as WarehouseItem
                // The delete runs as a block named deleteWarehouse, built from the item's view
                // model restaurant and its warehouse.
                AppUtils.launchOnIoNamed("deleteWarehouse") {
                    WarehouseDeleteAction(
                        item.viewModel.restaurant,
                        item.warehouse
                    )()
                }
            }
        }
    }
}
