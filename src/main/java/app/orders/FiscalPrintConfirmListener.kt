/*
 * Confirm handler for fiscal printing. On click it sets the receipt's fiscal print status to
 * TO_BE_PRINTED, assigns the given employee to the same receipt, and shows a short toast.
 */
package app.orders

import android.content.DialogInterface
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import mk.ebar.management.data.model.PrintStatus
import mk.ebar.management.data.model.ReceiptOrders
import mk.ebar.management.data.model.RestaurantEmployee

internal class FiscalPrintConfirmListener(
    private val owner: OrderActions,
    private val receiptOrders: ReceiptOrders,
    private val employee: RestaurantEmployee,
    private val dialogBuilder: AlertDialog.Builder
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        // The receipt's current status is passed alongside TO_BE_PRINTED, so the repository gets
        // both the old and the new value.
        owner.posRepository.setFiscalPrintStatus(
            receiptOrders.receipt.id,
            receiptOrders.receipt.fiscalPrintStatus,
            PrintStatus.TO_BE_PRINTED
        )

        val receipt = receiptOrders.receipt

        // The third argument is fixed to false for this path.
        owner.posRepository.assignEmployee(receipt, employee, false)

        // The builder's context is used because the dialog interface gives none.
        Toast.makeText(
            dialogBuilder.context, "Се печати фискална сметка...",
            Toast.LENGTH_SHORT
        ).show()

    }
}
