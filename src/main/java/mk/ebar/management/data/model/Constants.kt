package mk.ebar.management.data.model

/** Table names that queries and entities name through constants. */
object Constants {
    const val TB_RECEIVED_STOCK = "ReceivingStock"
    const val TB_RECEIVED_STOCK_ITEMS = "ReceivingStockItem"
    const val TB_RECEIPT_UPDATED = "ReceiptUpdated"
}
