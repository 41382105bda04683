/*
 * Runs once an employee profile is supplied and saves the receipt if a cash-invoice check of it
 * passes.
 */
package pos.ui

import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptOrder
import mk.ebar.management.data.model.ReceiptInvoiceType

class ReceiptSaveFunction(private val fragment: PosMenuFragment, private val receipt: Receipt, private val orders: ArrayList<Any?>) : (Any) -> Any? {
    override fun invoke(obj: Any): Any {
        val profile: EmployeeProfile = obj as EmployeeProfile
        // Guards the requireContext call below, which would throw on a fragment that has no
        // context.
        if (fragment.isDetached || fragment.context == null) {
            return Unit
        }
        val cashReceipt = receipt.copy(invoiceType = ReceiptInvoiceType.CASH)
        if (fragment.createViewModel().checkSave(fragment.requireContext(), cashReceipt, this.orders, profile)) {
            // Only elements that are ReceiptOrder instances are saved; other entries of the list
            // are skipped.
            fragment.createViewModel().saveReceipt(fragment, this.receipt, this.orders.filterIsInstance<ReceiptOrder>(), false)
        }
        return Unit
    }
}
