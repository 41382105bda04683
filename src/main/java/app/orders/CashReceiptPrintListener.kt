/*
 * Turns a dialog button press into a cash fiscal print request for one receipt. On click it sets
 * the invoice type to cash and the fiscal print status to pending through the presenter's
 * repository, then assigns the employee and shows a short toast.
 */
package app.orders

import android.content.DialogInterface
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import mk.ebar.management.data.model.PrintStatus
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.ReceiptOrders
import mk.ebar.management.data.model.RestaurantEmployee

class CashReceiptPrintListener(private val presenter: OrderActions, private val orders: ReceiptOrders, private val employee: RestaurantEmployee, private val dialogBuilder: AlertDialog.Builder) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Each repository call gets the receipt's current value along with the new one, read from
        // the receipt captured at construction.
        presenter.posRepository.setInvoiceType(orders.receipt.id, orders.receipt.invoiceType, ReceiptInvoiceType.CASH)
        presenter.posRepository.setFiscalPrintStatus(orders.receipt.id, orders.receipt.fiscalPrintStatus, PrintStatus.TO_BE_PRINTED)

        presenter.posRepository.assignEmployee(orders.receipt, employee, false)
        // The toast borrows the builder's context, the only context this listener holds.
        Toast.makeText(dialogBuilder.context, "Се печати фискална сметка...", Toast.LENGTH_SHORT).show()
    }
}
