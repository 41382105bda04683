/*
 * Passes a button click to the handler's accept action, with the button's context and the receipt
 * and orders captured at construction.
 */
package app.orders

import android.view.View
import android.widget.Button
import app.receipt.ReceiptActionHandler
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.Receipt

class ReceiptsAdapter3(private val listener: ReceiptActionHandler, private val button: Button, private val receipt: Receipt, private val selectedOrders: List<Order>) : View.OnClickListener {

    override fun onClick(v: View?) {
        listener.onItemAcceptClick(button.context, receipt, selectedOrders)
    }
}

/** Callers name this class after its file. */
typealias ReceiptAcceptClickListener = ReceiptsAdapter3
