/*
 * Runs once an employee profile is supplied. It checks the receipt as a cash invoice, and only if
 * that check passes does it start printing, taking the commissioner path when the receipt has a
 * commissioner.
 */
package pos.ui

import app.sync2.ConnectionFailureLambda
import androidx.fragment.app.FragmentActivity
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType
import java.util.ArrayList

class ReceiptSaveAndPrintFunction(
    private val receipt: Receipt,
    private val fragment: PosMenuFragment,
    private val activity: FragmentActivity,
    private val orders: ArrayList<Any?>
) : (Any) -> Any? {
    override fun invoke(obj: Any): Any? {
        val profile = obj as EmployeeProfile
        // Only the check sees the CASH copy; both print calls receive the receipt as it was passed
        // in.
        val cashReceipt = receipt.copy(invoiceType = ReceiptInvoiceType.CASH)
        if (!fragment.createViewModel().checkSave(
                this.activity,
                cashReceipt,
                this.orders,
                profile
            )
        ) {
            // A failed check ends here without printing.
            return Unit
        }
        if (this.receipt.commissionerId != null) {
            fragment.createViewModel().printWithCommissioner(fragment, this.receipt, ConnectionFailureLambda(this.fragment, 1))
        } else {
            fragment.createViewModel().printReceipt(fragment, receipt, DismissOrCallAction(fragment, 0))
        }
        return Unit
    }
}
