/*
 * Handles one callback value in one of two ways, picked by kind. With kind 0 it opens an employee
 * login dialog for a timestamp. With any other kind it shows a stock item's updated quantity in a
 * text view. view, value and input are cast per branch, so callers must pair kind with matching
 * types or a cast fails.
 */
package app.pos

import android.view.KeyEvent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.order.edit.StockItemViews
import app.ui.pin.EmployeeLoginDialog
import mk.ebar.management.data.model.OrderItemStockItem

class ValueCallbackHandler(
    private val kind: Int,
    private val view: KeyEvent.Callback,
    private val value: Any,
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        when (kind) {
            0 -> {
                // A null timestamp skips the dialog, but the handler still returns Unit.
                val timestampNow = input as Long?
                if (timestampNow != null) {
                    EmployeeLoginDialog(
                        view as FragmentActivity,
                        value as ReceiptManager,
                        timestampNow,
                        onEmployeeSelected = EmployeeProfileCallback(true, value, {}),
                    )
                }
                return Unit
            }

            else -> {
                val unitPrice = input as Double
                // The input becomes the copy's quantity. stockType and productItem are then set on
                // the copy explicitly before it is bound to the text view.
                val itemCopy = (value as OrderItemStockItem).copy(quantity = unitPrice)
                itemCopy.stockType = value.stockType
                itemCopy.productItem = value.productItem
                StockItemViews.bindQuantityText(view as TextView, itemCopy)
                return Unit
            }
        }
    }
}
