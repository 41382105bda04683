/*
 * Confirm-button listener that deletes a POS by starting a named background IO job that runs
 * DeletePosAction for the item's restaurant and Pos record.
 */
package app.production

import android.content.DialogInterface
import app.pos.DeletePosAction
import app.util2.AppUtils

class PosDeleteClickListener(val pos: PosItem) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        pos.apply {
            AppUtils.launchOnIoNamed("deletePos") { with(DeletePosAction(viewModel.restaurant, this@apply.pos)) { invoke() } }
        }
    }
}
