package app.pos

import android.content.Context
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType

/**
 * The session's repository that background services (printing, sync) reach through RepositoryProvider.
 */
class Repository(context: Context, repository: RestaurantSyncController) : BaseRepository(context, repository) {
    constructor(context: Context) : this(context, RepositoryProvider.getRepository(context))

    /** Closes a receipt handed over from another POS; with isFinal it is queued for printing. */
    fun Receipt.closeReceipt(closedBy: Long, isFinal: Boolean) =
        database.receiptDao().closeReceipt(database, id, isFinal, closedBy)

    /** Closes a receipt handed over from another POS as an invoice, which the fiscal printer skips. */
    fun Receipt.closeAsInvoice(restaurantId: Long, closedBy: Long) {
        database.receiptDao().setInvoiceType(id, ReceiptInvoiceType.INVOICE)
        database.receiptDao().closeReceipt(database, id, true, closedBy)
    }
}
