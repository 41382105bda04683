/*
 * When run, jumps the table receipts dialog's pager straight to a stored page, with no scroll
 * animation.
 */
package pos.ui;

import app.ui.binding.MainTabsBindingBase;

public final class ScrollToPositionTask implements Runnable {
    public final TableReceiptsDialog dialog;
    public final int position;

    public ScrollToPositionTask(TableReceiptsDialog dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainTabsBindingBase binding = (MainTabsBindingBase) dialog.getBinding();
        int position = this.position;
        // Any position below zero becomes 0, so -5 shows the first page and 1 shows the second.
        int page = position < 0 ? 0 : position;
        binding.pager.setCurrentItem(page, false);
    }
}
