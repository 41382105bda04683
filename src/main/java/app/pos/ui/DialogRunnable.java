package app.pos.ui;

import app.ui.binding.AbstractSearchBarBinding;

/**
 * Kind 0 scrolls the customer dialog's item list to the top. Any other kind throws.
 */
public final class DialogRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DialogRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {

            case 0:
                ReceiptCustomerDialogFragment receiptCustomerDialogFragment = (ReceiptCustomerDialogFragment) this.target;
                ((AbstractSearchBarBinding) receiptCustomerDialogFragment.getBinding()).itemList.scrollToPosition(0);
                return;

            default:
                // The other kind was the material time picker's own step, never created by the
                // project.
                throw new IllegalArgumentException("kind");
        }
    }
}
