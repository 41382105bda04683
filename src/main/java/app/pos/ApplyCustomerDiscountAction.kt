package app.pos

import mk.ebar.management.data.model.ReceiptEventType

class ApplyCustomerDiscountAction(val owner: ReceiptManager, val restaurantId: Long, val receiptId: Long, val discount: Double?, val customerId: Long?, val rate: Double) {
    suspend fun run() {
        val dao = this.owner.database.receiptDao()
        // A null discount is passed through as is.
        dao.setIndividualCustomerDiscount(this.restaurantId, this.receiptId, this.discount)
        // The receipt's total is computed again with the new discount (restaurantId holds the receipt's id).
        dao.updateTotalPrice(this.owner.database, this.restaurantId)
        // The log gets customerId-rate and receiptId-discount, for example "5-0.1" and "42-null"
        // when discount is null.
        this.owner.logReceiptStrings(ReceiptEventType.RECEIPT_INDIVIDUAL_CUSTOMER_DISCOUNT, this.restaurantId, "${this.customerId}-${this.rate}", "${this.receiptId}-${this.discount}")
    }
}
