package app.customersearch

import app.util2.AppUtils
import app.util2.postOrSetValue
import app.crash.CrashReporter

class ReceiptClearCoroutine(
    private val fragment: ReceiptNoteDialog,
    private val dialog: ReceiptNoteDialog
) {

    fun run() {
        val existingReceiptId = fragment.receiptViewModel.receiptId
        // A receipt with an id, or any receipt outside edit mode, has its note cleared through the
        // DAO. Otherwise only the in-memory current receipt is changed.
        if (AppUtils.isNonZero(existingReceiptId) || !fragment.posViewModel.isEditing) {
            fragment.receiptViewModel.database.receiptDao.setNote(
                fragment.receiptViewModel.receiptId,
                ""
            )
        } else {
            // With no current receipt there is nothing to clear, and the dialog stays open.
            val receipt = fragment.posViewModel.currentReceipt.value ?: return
            postOrSetValue(
                fragment.posViewModel.currentReceipt,
                receipt.copy(comment = "")
            )
        }

        AppUtils.launchInLifecycleDefault(fragment) {
            try {
                dialog.dismissAnimated(false, false)
            } catch (e: Exception) {
                // A failed dismiss is reported instead of thrown, so it never crashes the
                // lifecycle coroutine.
                CrashReporter.getInstance().report(e)
            }
        }
    }
}
