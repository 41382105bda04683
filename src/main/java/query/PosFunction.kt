/*
 * Dispatches one of four point-of-sale callbacks by kind, each casting captured to the owner it
 * needs: a DatabaseBase, an EmployeeDialogFragment, a ReceiptRefundViewModel or a
 * TableSelectViewModel. Any kind other than 0, 1 or 2 takes the Pos-loading branch.
 */
package query

import mk.ebar.management.data.model.localize
import app.receipt2.ReceiptRefundViewModel
import db.schema.DatabaseBase
import app.tables2.TableSelectViewModel
import app.pos.ui.EmployeeDialogFragment
import app.pos.ui.SplitReceiptItem

class PosFunction(val captured: Any, val kind: Int) : (Any) -> Any {
    fun buildExpression(it: Expression): String {
        return it.build(captured as DatabaseBase)
    }
    fun setPinCode(it: String) {
        // createViewModel is called on every invocation, and the PIN is written into its pinCode
        // LiveData.
        val pinCode = (captured as EmployeeDialogFragment).createViewModel().pinCode
        return pinCode.setValue(it)
    }
    fun sumSelectedPrices(it: List<Pair<SplitReceiptItem, Double?>>): Double {
        var total = 0.0
        for (entry in it) {
            val splitReceiptItem = entry.first
            val selectedAmount = entry.second
            val discount = (captured as ReceiptRefundViewModel).receipt.discount
            val pricePerItem = splitReceiptItem.order.calcPricePerItem(discount)
            // An item with no per-item price, or with a null selected amount, adds nothing; for
            // example, price 2.5 with amount 3.0 adds 7.5 to the total.
            val amount = if (pricePerItem != null) {
                pricePerItem.toDouble() * (selectedAmount ?: 0.0)
            } else 0.0
            total = total + amount
        }
        return total
    }
    fun loadLocalizedPos(it: Long): Any {
        val dao = (captured as TableSelectViewModel).database.posDao()
        val mediatorResultLiveData = dao.getByIdLiveData(it)
        val db = (captured as TableSelectViewModel).database
        return mediatorResultLiveData.localize(db)
    }

    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> buildExpression(p1 as Expression)
            1 -> setPinCode(p1 as String)
            2 -> sumSelectedPrices(p1 as List<Pair<SplitReceiptItem, Double?>>)
            else -> loadLocalizedPos(p1 as Long)
        }
    }
}
