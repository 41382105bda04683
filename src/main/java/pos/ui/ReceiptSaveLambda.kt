/*
 * Suspending block that writes the captured receipt through the receipt DAO's updateOrInsert; the
 * coroutine scope argument is not used.
 */
package pos.ui

import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.updateOrInsert

class ReceiptSaveLambda(
    private val viewModel: ReceiptViewModel,
    private val receipt: Receipt
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.database.receiptDao().updateOrInsert(receipt)
    }
}
