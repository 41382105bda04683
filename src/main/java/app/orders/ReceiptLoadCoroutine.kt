package app.orders

import app.util2.AppUtils
import kotlinx.coroutines.CoroutineScope

public class ReceiptLoadCoroutine(private val fragment: OrderDialogFragment2, private val receiptId: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing receipt ends here. Otherwise the dialog opens in a coroutine tied to the
        // fragment's lifecycle.
        val receipt = fragment.viewModel.repository.localSource.database.receiptDao().getById(receiptId) ?: return
        AppUtils.launchInLifecycle(fragment, ReceiptFragmentCoroutine(fragment, receipt))
    }
}
