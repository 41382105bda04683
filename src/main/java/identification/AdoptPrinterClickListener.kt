package identification

import android.content.DialogInterface
import mk.ebar.management.data.model.Pos
import mk.ebar.management.ui.pos.PoSOrdersActivity
import orders.AssignPrinterClickListener

/** A POS on this device without a fiscal printer: its setup opens to adopt one. */
class AdoptPrinterClickListener(private val kind: Int, private val pos: Pos, private val activity: PoSOrdersActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = AssignPrinterClickListener(kind, pos, activity).onClick(dialog, which)
}
