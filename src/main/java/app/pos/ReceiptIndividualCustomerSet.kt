/*
 * Sets a customer as a receipt's individual customer, then logs a RECEIPT_INDIVIDUAL_CUSTOMER
 * event with the receipt id, altReceiptId and the customer id.
 */
package app.pos

import mk.ebar.management.data.model.ReceiptEventType

class ReceiptIndividualCustomerSet(
    private val owner: OrderViewModel, private val receiptId: Long,
    private val customerId: Long, private val altReceiptId: Long?
) {
    suspend fun invoke() {
    owner.database.receiptDao().setIndividualCustomer(receiptId, customerId)
    owner.logReceiptNumbers(ReceiptEventType.RECEIPT_INDIVIDUAL_CUSTOMER,
        receiptId, altReceiptId, customerId)
    }
}
