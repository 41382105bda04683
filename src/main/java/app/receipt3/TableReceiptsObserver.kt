package app.receipt3

import mk.ebar.management.data.model.CustomerReceipt

/**
 * The table's receipts as the receipt pager shows them: the active receipts, then the placeholder
 * page for a new receipt at this table.
 */
class TableReceiptsObserver(private val tableId: Long) : (List<CustomerReceipt>?) -> List<CustomerReceipt>? {
    override fun invoke(receipts: List<CustomerReceipt>?): List<CustomerReceipt>? =
        receipts?.plus(EmptyReceiptHolder.emptyReceipt.copy(tableId = tableId))
}
