/*
 * Dialog click handler with two uses chosen by kind. A nonzero kind deletes a stock type in the
 * background. Kind zero dismisses the dialog and opens the POS settings dialog for a POS.
 */
package app.orders

import android.content.DialogInterface
import android.os.Bundle
import app.pos.StockTypeDelete
import app.pos.ui.PosDetailDialog
import app.restaurant.stock.PosViewModel
import app.util2.AppUtils
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.StockType
import mk.ebar.management.ui.pos.PoSOrdersActivity

internal class PosSettingsOrDeleteClickListener(
    private val kind: Int,
    private val source: Any,
    private val extra: Any
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // With a nonzero kind, source must be a PosViewModel and extra a StockType, or the casts
        // throw ClassCastException.
        if (kind != 0) {
            val restaurant = (source as PosViewModel).lazyViewModel.value.restaurant
            restaurant.javaClass
            val type = (extra as StockType)
            AppUtils.launchOnIoNamed("deleteStockType", StockTypeDelete(restaurant, type))
            return
        }

        PoSOrdersActivity.lastFragmentClass
        di.dismiss()
        // With kind zero, source must be a Pos and extra a PoSOrdersActivity, whose fragment
        // manager hosts the dialog.
        val id = (source as Pos).id
        val posDetailDialog = PosDetailDialog()
        val bundle = Bundle()
        // The POS id reaches the detail dialog through its arguments under the key pos_id.
        bundle.putLong("pos_id", id)
        posDetailDialog.arguments = bundle
        posDetailDialog.show(
            (extra as PoSOrdersActivity).supportFragmentManager,
            "dialog_pos_settings"
        )
    }
}
