/*
 * Keeps the latest slider quantity in a shared ref, reports each change to adjustCallback, and on
 * accept passes the held quantity on and closes the popup.
 */
package app.order.edit

import android.view.View
import app.pos.ValueCallbackHandler
import app.ui.LifecyclePopupWindow
import pos.ui.ItemActionLambda
import kotlin.jvm.internal.Ref
import mk.ebar.management.data.model.OrderItemStockItem

internal class StockAdjustListener(val acceptCallback: ItemActionLambda, val quantityRef: Ref.DoubleRef,
                                   val stockDialog: LifecyclePopupWindow, val adjustCallback: ValueCallbackHandler) : StockItemListener {

    override fun onAcceptClick(view: View) {
        // If no change came in, the value the ref started with is passed.
        acceptCallback(quantityRef.element)
        stockDialog.dismiss()
    }

    override fun onAdjQuantityChange(item: OrderItemStockItem, quantity: Double) {
        quantityRef.element = quantity
        adjustCallback(quantity)
    }
}
