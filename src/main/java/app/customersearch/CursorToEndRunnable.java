/*
 * Moves the cursor in the dialog's address input to the end of its current text, as a Runnable so
 * it can be posted and run later.
 */
package app.customersearch;

import app.ui.binding.FiscalViewModel;

import app.ui.BaseBindingDialogFragment;

/**
 * Places the address input's cursor after the last character of its text.
 */
public final class CursorToEndRunnable implements Runnable {
    public final ReceiptNoteDialog dialog;

    public CursorToEndRunnable(final ReceiptNoteDialog dialog) {
        this.dialog = dialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final BaseBindingDialogFragment receiptNoteDialog = this.dialog;
        final FiscalViewModel layoutBinding = (FiscalViewModel) receiptNoteDialog.getBinding();
        // The text length is the index just past the last character, so a selection there puts the
        // cursor at the end.
        final int length = ((FiscalViewModel) receiptNoteDialog.getBinding()).addressInput.getText().length();
        layoutBinding.addressInput.setSelection(length);
    }
}
