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

    override fun onClick(di: DialogInterface, i: Int) {
        val a1 = owner

        val b1 = a1.posRepository
        val b2 = receiptOrders
        // Marks the receipt TO_BE_PRINTED, passing its current fiscal status along with its id.
        b1.setFiscalPrintStatus(
            b2.receipt.id,
            b2.receipt.fiscalPrintStatus,
            PrintStatus.TO_BE_PRINTED
        )

        val receipt = b2.receipt
        val c = employee

        // The employee is assigned only after the print status has been set.
        a1.posRepository.assignEmployee(receipt, c, false)

        // The builder's context is used because the dialog interface gives none. The value 0 is
        // Toast.LENGTH_SHORT.
        Toast.makeText(
            dialogBuilder.context, "Се печати фискална сметка...",
            0
        ).show()

    }
}
