/*
 * Sets a receipt's stored origin to REGULAR and logs the change.
 */
package app.pos

import mk.ebar.management.data.model.OrderProviderType
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptEventType

class ReceiptOriginUpdate(
    private val owner: OrderViewModel, private val receipt: Receipt
) {
    suspend fun invoke() {
    owner.database.receiptDao().setOrigin(receipt.id,
        OrderProviderType.REGULAR
    )
    // receipt.origin is the value from before the update, so the log gets the old origin and then
    // the new one.
    owner.logReceiptEnums(ReceiptEventType.RECEIPT_ORIGIN, receipt.id,
        receipt.origin, OrderProviderType.REGULAR)
    }
}
