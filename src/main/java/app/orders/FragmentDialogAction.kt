/*
 * Opens TableReceiptsDialog with type 3 for a receipt id. Kind 0 uses the activity's fragment
 * manager; any other kind uses the SelectPosReceiptsDialog's child fragment manager.
 */
package app.orders

import mk.ebar.management.ui.pos.PoSOrdersActivity
import pos.ui.SelectPosReceiptsDialog
import pos.ui.TableReceiptsDialog

class FragmentDialogAction(private val target: Any, private val kind: Int) : Function1<Long, Unit> {
    override fun invoke(receiptId: Long) {
        when (kind) {
            0 -> {
                TableReceiptsDialog.showWithDefaults((target as PoSOrdersActivity).supportFragmentManager, receiptId, type = 3)
            }
            else -> (target as SelectPosReceiptsDialog).run {
                TableReceiptsDialog.showWithDefaults(childFragmentManager, receiptId, type = 3)
            }
        }
    }
}
