/*
 * Handles a dialog button by launching a named background task that sets a receipt's note through
 * the owner fragment's receipt manager. The new note is the holder's note after parseNote and
 * toJsonIfNotBlank.
 */
package app.receipt

import android.content.DialogInterface
import app.pos.SetReceiptNoteCoroutine
import app.util2.AppUtils
import mk.ebar.management.data.model.parseNote
import mk.ebar.management.data.model.toJsonIfNotBlank

internal class ClearReceiptNoteClickListener(owner: ReceiptDetailFragment, noteHolder: ReceiptNote2) : DialogInterface.OnClickListener {

    val noteHolder: ReceiptNote2 = noteHolder

    val owner: ReceiptDetailFragment = owner

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The note is parsed and serialized again, and then sent as the receipt's old note.
        val coroutine = SetReceiptNoteCoroutine(owner.createViewModel().receiptManager, noteHolder.receiptId, noteHolder.note.parseNote().toJsonIfNotBlank())
        // The task runs under the name "clearReceiptNote", so onClick returns without waiting for
        // it; the dialog and which arguments are ignored.
        AppUtils.launchTask("clearReceiptNote", coroutine)
    }
}
