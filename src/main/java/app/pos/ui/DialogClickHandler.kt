/*
 * Handles a dialog button press in one of two ways chosen by kind. Kind 0 connects a fiscal
 * printer through a connector dialog, and any other kind acts on a receipt note for the POS menu
 * screen. In the receipt case the view model's editing flag decides whether the change goes to the
 * in-memory receipt or to a background job.
 */
package app.pos.ui

import android.content.DialogInterface
import app.pos.SetReceiptNoteCoroutine
import app.receipt.ReceiptNote2
import app.util2.AppUtils
import app.util2.postOrSetValue
import mk.ebar.management.data.model.UniqueItem
import pos.ui.PosMenuFragment

class DialogClickHandler(
    private val arg1: Any,
    private val item: UniqueItem,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind){
            // The true flag is passed straight to connectDevice, and item must be a
            // FiscalPrinterItem or the cast throws.
            0->
                (arg1 as ConnectorDialog).connectDevice(item as FiscalPrinterItem, true)
            else -> {
                val posMenuFragment = arg1 as PosMenuFragment
                if(posMenuFragment.createViewModel().isEditing){
                    val receipt = posMenuFragment.createViewModel().currentReceipt.value
                    if (receipt != null) {
                        val posMenuViewModel = posMenuFragment.createViewModel()
                        // While editing, only the live receipt copy gets an empty comment and
                        // nothing is sent in the background; a null receipt leaves everything
                        // unchanged.
                        postOrSetValue(posMenuViewModel.currentReceipt, receipt.copy(comment=""))
                    }
                }else {
                    val posMenuViewModel = posMenuFragment.createViewModel()
                    val receiptNote = item as ReceiptNote2
                    val repository = posMenuViewModel.orderViewModel
                    // Outside editing, item must be a ReceiptNote2, and its receipt id and note
                    // text are handed to the coroutine on an IO job.
                    AppUtils.launchOnIoNamed("clearReceiptNote") {
                        SetReceiptNoteCoroutine(repository, receiptNote.receiptId, receiptNote.note).execute()
                    }
                }
            }
        }
    }

}
