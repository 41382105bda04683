/*
 * Acts as one of two functions chosen by kind, casting target to the type that branch needs: 0
 * loads menu categories for the active POS, while any other kind opens the table receipts dialog
 * for the employee id passed in.
 */
package app.pos

import app.util2.AppUtils
import mk.ebar.management.ui.pos.PoSOrdersActivity
import pos.ui.TableReceiptsDialog

class PosOrdersFunction(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? =
        when (kind) {
            0 -> {
                val receiptManager = target as ReceiptManager
                // When nonZeroOrNull yields null, no query runs and an empty category list is
                // returned.
                AppUtils.nonZeroOrNull(receiptManager.getActivePosId())?.let { pos ->
                    receiptManager.getDatabase().menuCategoryDao.getForPos(pos)
                } ?: emptyList<mk.ebar.management.data.model.MenuCategory>()
            }
        else -> {
            val employeeId = o as Long
            TableReceiptsDialog.TableReceiptsDialogFactory.showWithDefaults(
                (target as PoSOrdersActivity).supportFragmentManager,
                employeeId,
                mode = 3
            )
            Unit
        }
    }
}
