/*
 * Sorts the receipts with ReceiptCreatedOrderComparator and appends a copy of the empty receipt
 * carrying id, so the output holds one more entry than the input.
 */
package app.receipt3

import mk.ebar.management.data.model.CustomerReceipt

class ReceiptSorter(val id: Long) : (List<CustomerReceipt>) -> List<CustomerReceipt> {
    override operator fun invoke(receipts: List<CustomerReceipt>): List<CustomerReceipt> {
        return receipts.sortedWith(ReceiptCreatedOrderComparator<CustomerReceipt>()) + EmptyReceiptInitializer.emptyReceipt.copy(receiptId = id)
    }
}
