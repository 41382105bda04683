/*
 * When run, selects a stored page in the receipt list dialog's pager, jumping there without
 * animation.
 */
package pos.ui;

import app.ui.binding.TabbedPagerBinding;

public final class DelayedSelectTask implements Runnable {
    public final ReceiptListDialog dialog;
    public final int position;

    public DelayedSelectTask(ReceiptListDialog dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TabbedPagerBinding binding = (TabbedPagerBinding) dialog.getBinding();
        int position = this.position;
        // Negative positions fall back to page 0, so -1 shows the first page and 4 shows the
        // fifth.
        int page = position < 0 ? 0 : position;
        binding.pager.setCurrentItem(page, false);
    }
}
