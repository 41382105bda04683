/*
 * A receipt is loaded by id from the fragment's database and handed to ReceiptFragmentCoroutine
 * through AppUtils.launchOnMain, which opens its table receipts dialog. If no receipt is found,
 * nothing else happens.
 */
package app.orders

import app.util2.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

public class ReceiptLoadCoroutine(private val fragment: OrderDialogFragment2, private val receiptId: Long) : suspend (CoroutineScope) -> Unit {
    /** The binding's form, with the first commit's trailing continuation argument. */
    constructor(fragment: OrderDialogFragment2, receiptId: Long, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(fragment, receiptId)

    override suspend fun invoke(scope: CoroutineScope) {
        val receipt = fragment.viewModel.database.receiptDao().getById(receiptId) ?: return
        AppUtils.launchOnMain(fragment) { ReceiptFragmentCoroutine(fragment, receipt)(this) }
    }
}
