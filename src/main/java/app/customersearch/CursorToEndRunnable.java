package app.customersearch;

import app.ui.binding.AutocompleteBinding;

import app.ui.BaseBindingDialogFragment;

/**
 * Places the input cursor after the last character of the current text.
 */
public final class CursorToEndRunnable implements Runnable {
    public final ReceiptNoteDialog dialog;

    public CursorToEndRunnable(final ReceiptNoteDialog dialog) {
        this.dialog = dialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final BaseBindingDialogFragment receiptNoteDialog = this.dialog;
        final AutocompleteBinding layoutBinding = (AutocompleteBinding) receiptNoteDialog.getBinding();
        final int length = ((AutocompleteBinding) receiptNoteDialog.getBinding()).inputText.getText().length();
        layoutBinding.inputText.setSelection(length);
    }
}
