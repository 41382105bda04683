/*
 * Turns a receipt list into a sorted list that ends in one blank receipt for this customer.
 */
package app.receipt3

import android.util.Log
import mk.ebar.management.data.model.CustomerReceipt

class ActiveReceiptsMapper(private val customerId: Long) : (List<CustomerReceipt>) -> List<CustomerReceipt> {
    override fun invoke(receipts: List<CustomerReceipt>): List<CustomerReceipt> {
        Log.i("Pagerrr", "activeReceipts")
        // Empty input yields only the blank entry, and copy leaves the shared template untouched.
        return receipts.sortedWith(ReceiptCreatedComparator<CustomerReceipt>()) + EmptyReceiptHolder.emptyReceipt.copy(customerId = customerId)
    }
}
