/*
 * Clears the note of the receipt being edited and then dismisses the dialog. The view model's
 * receipt id decides whether the stored receipt is cleared through the DAO or the activity's
 * current receipt is cleared in memory.
 */
package app.customersearch

import app.util2.AppUtils
import app.util2.postOrSetValue
import app.crash.CrashReporter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ReceiptClearCoroutine(
    private val fragment: ReceiptNoteDialog,
    private val dialog: ReceiptNoteDialog
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored.
     */
    constructor(fragment: ReceiptNoteDialog, dialog: ReceiptNoteDialog, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(fragment, dialog)

    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        val existingReceiptId = fragment.receiptViewModel.receiptId
        // A receipt with an id has its note cleared through the
        // DAO. Otherwise only the in-memory current receipt is changed.
        if (AppUtils.isNonZero(existingReceiptId)) {
            fragment.receiptViewModel.database.receiptDao.setNote(
                fragment.receiptViewModel.receiptId,
                ""
            )
        } else {
            // With no current receipt the method returns here, and the dialog is not dismissed.
            val receipt = fragment.posViewModel.currentReceipt.value ?: return
            postOrSetValue(
                fragment.posViewModel.currentReceipt,
                receipt.copy(comment = "")
            )
        }

        // The dismissal goes through a lifecycle-bound launch. Any exception from dismiss is
        // reported to CrashReporter instead of being rethrown.
        AppUtils.launchInLifecycleDefault(fragment) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                CrashReporter.getInstance().report(e)
            }
        }
    }
}
