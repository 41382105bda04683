/*
 * When run, switches the receipt list dialog's pager to a stored page without a smooth scroll.
 */
package pos.ui;

import app.ui.binding.TabbedPagerBinding;

public final class DelayedScrollTask implements Runnable {
    public final ReceiptListDialog dialog;
    public final int position;

    public DelayedScrollTask(ReceiptListDialog dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TabbedPagerBinding binding = (TabbedPagerBinding) dialog.getBinding();
        int position = this.position;
        // A negative position such as -1 is clamped to the first page, 0, while 2 opens the third
        // page.
        int page = position < 0 ? 0 : position;
        binding.pager.setCurrentItem(page, false);
    }
}
