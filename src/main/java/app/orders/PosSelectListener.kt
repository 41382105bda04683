/*
 * Handles a pick in a POS list dialog by opening the receipts dialog for the chosen POS's
 * restaurant and id.
 */
package app.orders

import android.content.DialogInterface
import mk.ebar.management.data.model.Pos
import mk.ebar.management.ui.pos.PoSOrdersActivity
import pos.ui.SelectPosReceiptsDialog

class PosSelectListener(
    private val posList: List<Pos>, private val activity: PoSOrdersActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialogAuto: DialogInterface, which: Int) {
        // which is the clicked row index and must line up with the order of posList; an index
        // outside the list throws.
        val pos = posList[which]
        SelectPosReceiptsDialog.show(
            activity.supportFragmentManager,
            pos.restaurantId,
            pos.id
        )
    }
}
