/*
 * Writes a receipt's customer, commissioner and discount in one DAO call, then logs a
 * customer-and-discount event with the old and new values joined by dashes.
 */
package app.pos

import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptEventType

class ReceiptCustomerDiscountUpdate(
    private val owner: ReceiptManager,
    private val receipt: Receipt,
    private val customerId: Long?,
    private val commissionerId: Long?,
    private val discount: Double?
) {
    suspend operator fun invoke() {
        owner.database.receiptDao.setLegalEntityCustomerAndDiscount(
            receipt.id,
            customerId,
            commissionerId,
            discount
        )
        // Old values come from the receipt snapshot passed in; for example, customer 5, no
        // commissioner and discount 10.0 give "5-null-10.0".
        val old = "${receipt.customerId}-${receipt.commissionerId}-${receipt.discount}"
        val new = "$customerId-$commissionerId-$discount"
        owner.logReceiptStrings(
            ReceiptEventType.RECEIPT_CUSTOMER_AND_DISCOUNT,
            receipt.id,
            old,
            new
        )
    }
}
