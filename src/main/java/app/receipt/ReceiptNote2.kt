package app.receipt

import mk.ebar.management.data.model.UniqueItem

data class ReceiptNote2(val receiptId: Long, val note: String) : UniqueItem {
    private val contentKey by lazy { "$receiptId:$note" }

    /**
     * Every note returns -2, so all notes share a single item id code.
     */
    override val itemIdCode: Long
        get() = -2L

    // The constant item id code takes part in the hash as well.
    override fun hashCode(): Int = 31 * (31 * receiptId.hashCode() + note.hashCode()) + itemIdCode.hashCode()

    /**
     * Prints the name ReceiptNote even though the class is ReceiptNote2.
     */
    override fun toString(): String = "ReceiptNote(receiptId=$receiptId, note=$note)"
}
