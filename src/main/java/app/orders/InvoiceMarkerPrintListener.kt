/*
 * Turns a dialog button press into an invoice-marker print request for one receipt. On click it
 * sets the invoice type to invoice and the fiscal print status to pending through the presenter's
 * repository. It then assigns the employee and shows a short toast. This matches the cash listener
 * except for the invoice type and the toast text.
 */
package app.orders

import android.content.DialogInterface
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import mk.ebar.management.data.model.PrintStatus
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.ReceiptOrders
import mk.ebar.management.data.model.RestaurantEmployee

class InvoiceMarkerPrintListener(private val presenter: OrderActions,
                                 private val orders: ReceiptOrders,
                                 private val employee: RestaurantEmployee,
                                 private val dialogBuilder: AlertDialog.Builder
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Each repository call gets the receipt's current value along with the new one.
        presenter.posRepository.setInvoiceType(orders.receipt.id, orders.receipt.invoiceType, ReceiptInvoiceType.INVOICE)
        presenter.posRepository.setFiscalPrintStatus(orders.receipt.id, orders.receipt.fiscalPrintStatus, PrintStatus.TO_BE_PRINTED)

        presenter.posRepository.assignEmployee(orders.receipt, employee, false)
        // The toast uses the builder's context, the only context this listener holds.
        Toast.makeText(dialogBuilder.context, "Се печати маркер-сметка...", Toast.LENGTH_SHORT).show()
    }

}
