/*
 * Stores a receipt's new order type, then logs a RECEIPT_ORDER_TYPE event; the previous type comes
 * from the caller, not from the database.
 */
package app.pos

import mk.ebar.management.data.model.ReceiptEventType
import mk.ebar.management.data.model.ReceiptOrderType

class SetOrderTypeCoroutine(
    private val viewModel: ReceiptManager,
    private val receiptId: Long,
    private val orderType: ReceiptOrderType,
    private val previousOrderType: ReceiptOrderType
){

    suspend fun run() {
        viewModel.getDatabase().receiptDao.setOrderType(receiptId, orderType)
        viewModel.logReceiptEnums(ReceiptEventType.RECEIPT_ORDER_TYPE, receiptId, previousOrderType, orderType)
    }
}
