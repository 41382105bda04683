/*
 * Runs one of three callbacks chosen by kind. Kinds 0 and 1 show an exception's message as a short
 * toast, from a PoSOrdersActivity or from a SelectPosReceiptsDialog. Any other kind renders an
 * order item as text.
 */
package app.orders

import android.view.View
import android.widget.Toast
import app.receipt3.StockItemLabelFormatter
import mk.ebar.management.data.model.OrderItem
import mk.ebar.management.ui.pos.PoSOrdersActivity
import pos.ui.SelectPosReceiptsDialog

class ErrorHandlerAction(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val exception = value as Exception
                // A null message falls back to the text "Error".
                Toast.makeText(target as PoSOrdersActivity, exception.message ?: "Error", Toast.LENGTH_SHORT).show()
                return Unit
            }
            1 -> {
                val exception = value as Exception
                (target as SelectPosReceiptsDialog).run {
                    Toast.makeText(context, exception.message ?: "Error", Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            else -> {
                val orderItem = value as OrderItem
                // The bold product name is the prefix, with no separator after it. With stock
                // items a and b, the text is the bold name, then a's label, a newline, then b's
                // label. With null stock items, the text is just the bold name.
                return (orderItem.stockItems ?: emptyList()).joinToString(
                    "\n",
                    "<b>${orderItem.productName}</b>",
                    transform = StockItemLabelFormatter(target as View)
                )
            }
        }
    }
}
