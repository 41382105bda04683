/*
 * Reloads the dialog's receipts on every LiveData change, but skips the reload once the dialog
 * fragment has been detached.
 */
package pos.ui;

import androidx.lifecycle.Observer;

public final class DetachedSafeObserver implements Observer {
    public final SelectPosReceiptsDialog dialog;

    public DetachedSafeObserver(SelectPosReceiptsDialog dialog) {
        this.dialog = dialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SelectPosReceiptsDialog dialog = this.dialog;
        if (!dialog.isDetached()) {
            dialog.refreshReceipts();
        }
    }
}
