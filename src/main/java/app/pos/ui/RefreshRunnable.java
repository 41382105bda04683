/*
 * Runnable that scrolls the ReceiptCustomerDialogFragment's item list back to its first row. When
 * it runs, the fragment's binding must be an AbstractSearchBarBinding.
 */
package app.pos.ui;

import app.ui.binding.AbstractSearchBarBinding;

public final class RefreshRunnable implements Runnable {
    public final ReceiptCustomerDialogFragment fragment;

    public RefreshRunnable(ReceiptCustomerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ((AbstractSearchBarBinding) fragment.getBinding()).itemList.scrollToPosition(0);
    }
}
