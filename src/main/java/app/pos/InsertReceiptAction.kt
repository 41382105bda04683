/*
 * Passes one receipt to the insertOrIgnore call of the owner's receipt DAO.
 */
package app.pos

import mk.ebar.management.data.model.Receipt

class InsertReceiptAction(
    private val owner: ReceiptManager,
    private val receipt: Receipt
) {
    suspend fun invoke() {
        (owner.getDatabase().receiptDao().insertOrIgnore(receipt))
    }
}
