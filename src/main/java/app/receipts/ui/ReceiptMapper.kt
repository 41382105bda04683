package app.receipts.ui

import kotlin.jvm.functions.Function1
import mk.ebar.management.data.model.ReceiptTable

/**
 * Gives the receipt id as a string, the same form stored on the rows built above.
 */
class ReceiptMapper() : Function1<ReceiptTable, String> {
    /** The form the Java callers build it in (one kind: the receipt id). */
    constructor(@Suppress("UNUSED_PARAMETER") kind: Int) : this()

    override fun invoke(receiptTable: ReceiptTable) = receiptTable.receipt.id.toString()
}
