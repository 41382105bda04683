package app.pos

import mk.ebar.management.data.model.Receipt

/** An order with the quantity picked for the split (the split page's element). */
typealias ItemWithOrder = app.pos.ui.SplitReceiptItem

class ReceiptSplitter(
    val repository: OrderViewModel,
    val receipt: Receipt,
    val items: ArrayList<ItemWithOrder>,
    val time: Long
) {

    fun execute() {
        // Closes the receipt returned by the split, not the source receipt, queued for printing
        // (even if already closed) and closed by the employee [time].
        val result = repository.database.receiptDao().splitReceipts(
            db = repository.database,
            receipt = receipt,
            orderItemsQuantity = items.map { it.order to (it.quantity.value ?: 0.0) }
        )
        // Tracking from the split is logged before the close.
        repository.logTracking(result.tracking)
        repository.database.receiptDao().closeReceipt(
            database = repository.database,
            receiptId = result.receiptId,
            printReceipt = true,
            currentEmployeeId = time,
            forceRePrint = true
        )
    }
}
