/*
 * When run, sets the table receipts dialog's tab pager to a stored page without smooth scrolling.
 */
package pos.ui;

import app.ui.binding.MainTabsBindingBase;

public final class ScrollToOffsetTask implements Runnable {
    public final TableReceiptsDialog dialog;
    public final int position;

    public ScrollToOffsetTask(TableReceiptsDialog dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainTabsBindingBase binding = (MainTabsBindingBase) dialog.getBinding();
        int position = this.position;
        // Negative positions clamp to page 0, so -1 opens the first tab and 3 opens the fourth.
        int page = position < 0 ? 0 : position;
        binding.pager.setCurrentItem(page, false);
    }
}
