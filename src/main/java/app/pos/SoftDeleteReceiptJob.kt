/*
 * A suspending job that soft-deletes a receipt by passing only its id to the receipt DAO.
 */
package app.pos

import mk.ebar.management.data.model.Receipt

class SoftDeleteReceiptJob(
    private val repository: OrderViewModel,
    private val receipt: Receipt
) {
    suspend operator fun invoke() {
        repository.database.receiptDao().softDelete(
            receiptId = receipt.id
        )
    }
}
