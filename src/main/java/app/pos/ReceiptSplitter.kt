package app.pos

import mk.ebar.management.data.model.Receipt

class ReceiptSplitter(
    val repository: OrderViewModel,
    val receipt: Receipt,
    val items: ArrayList<ItemWithOrder>,
    val time: Long
) {

    fun execute() {
        // Closes the receipt returned by the split, not the source receipt, and marks it
        // auto-closed at time.
        val result = repository.database.receiptDao().splitReceipts(
            database = repository.database,
            sourceReceipt = receipt,
            items = items
        )
        // Tracking from the split is logged before the close.
        repository.logTracking(result.tracking)
        repository.database.receiptDao().closeReceipt(
            database = repository.database,
            id = result.receiptId,
            closed = true,
            time = time,
            autoClosed = true
        )
    }
}
