/*
 * Dialog button listener that prints a receipt through the controller's receipt manager for the
 * given POS id and the employee's id, whichever button was pressed.
 */
package app.receipt

import android.content.DialogInterface
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.RestaurantEmployee

internal class ReceiptEmployeeAssignListener(
    private val presenter: ReceiptController,
    private val receipt: Receipt,
    private val id: Long,
    private val employee: RestaurantEmployee,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        presenter.receiptManager.printReceipt(
            receipt,
            posId = id,
            employeeId = employee.employeeId,
        )
    }
}
