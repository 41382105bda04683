package app.orders

import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.ReceiptTable

/** The POS's QR orders of the working day, as a query the live data reruns. */
class QrOrdersQuery(private val posId: Long, @Suppress("UNUSED_PARAMETER") kind: Int) : (AppDatabase) -> List<ReceiptTable> {
    override fun invoke(database: AppDatabase): List<ReceiptTable> = database.receiptDao().getQrOrdersByPosId(posId)
}
