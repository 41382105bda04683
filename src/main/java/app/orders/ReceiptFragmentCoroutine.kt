/*
 * This suspending step shows the table receipts dialog for a loaded receipt, passing its table id
 * and receipt id. The scope argument is unused.
 */
package app.orders

import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.Receipt
import pos.ui.TableReceiptsDialog

class ReceiptFragmentCoroutine(private val fragment: OrderDialogFragment2, private val receipt: Receipt) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TableReceiptsDialog.TableReceiptsDialogFactory.showWithDefaults(fragment.parentFragmentManager, receipt.tableId, receipt.id)
    }
}
