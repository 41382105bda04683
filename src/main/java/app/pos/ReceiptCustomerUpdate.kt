/*
 * Sets a receipt's legal-entity customer with null as the third DAO argument, then logs a customer
 * event with dash-joined old and new strings.
 */
package app.pos

import mk.ebar.management.data.model.ReceiptEventType

class ReceiptCustomerUpdate(
    private val owner: ReceiptManager,
    private val receiptId: Long,
    private val customerId: Long?,
    private val commissionerId: Long?,
    private val discount: Long?
) {
    suspend operator fun invoke() {
        owner.database.receiptDao.setLegalEntityCustomer(
            receiptId, customerId, null
        )
        // For example, commissionerId 3 with a null discount logs old "3-null", and customerId 7
        // logs new "7-null".
        val old = "$commissionerId-$discount"
        val new = "$customerId-null"
        owner.logReceiptStrings(
            ReceiptEventType.RECEIPT_CUSTOMER,
            receiptId,
            old,
            new
        )
    }
}
