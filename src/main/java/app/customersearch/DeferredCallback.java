/*
 * Runs one of two deferred actions chosen by kind. With kind 0, target must be a ReceiptNoteDialog
 * whose binding is an AutocompleteBinding, and the input text's cursor moves to its end. Any other
 * kind calls target as a one-argument function with true.
 */
package app.customersearch;

import app.ui.binding.AutocompleteBinding;

import kotlin.jvm.functions.Function1;

import app.ui.BaseBindingDialogFragment;

public final class DeferredCallback implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                // A target of the wrong type makes this cast throw ClassCastException when the
                // runnable runs, not when it is built.
                final BaseBindingDialogFragment dialog = (ReceiptNoteDialog) this.target;
                final AutocompleteBinding binding = (AutocompleteBinding) dialog.getBinding();
                final int length = ((AutocompleteBinding) dialog.getBinding()).inputText.getText().length();
                binding.inputText.setSelection(length);
                return;
            }
            default:
                ((Function1) this.target).invoke(Boolean.TRUE);
                return;
        }
    }
}
