package app.receipt

import android.content.DialogInterface
import app.logging.serializeToString
import app.pos.SetReceiptNoteCoroutine
import app.util2.AppUtils
import mk.ebar.management.data.model.ReceiptNote

internal class ClearReceiptNoteClickListener(owner: ReceiptDetailFragment, noteHolder: ReceiptNote2) : DialogInterface.OnClickListener {

    val noteHolder: ReceiptNote2 = noteHolder

    val owner: ReceiptDetailFragment = owner

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Reading the lazy value forces it, and the cast throws if it is not a ReceiptNote. The
        // serialized note is then sent as the receipt's note.
        val coroutine = SetReceiptNoteCoroutine(owner.createViewModel().getReceiptManager(), noteHolder.getReceiptId(), (noteHolder.getLazyItemIdCode().value as ReceiptNote).serializeToString())
        AppUtils.launchTask("clearReceiptNote", coroutine)
    }
}
