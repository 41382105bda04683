/*
 * Handles key events for the table receipts dialog. Pressing F4 opens article selection for the
 * dialog's table, and every other event is passed to the listeners of all open table receipt
 * dialogs.
 */
package pos.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.receipt3.ReceiptViewModel3;

public final class KeyEventDispatcher implements DialogInterface.OnKeyListener {
    public final TableReceiptsDialog dialog;

    public KeyEventDispatcher(TableReceiptsDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Only the key-down action counts, so the matching key-up of F4 is not consumed and
        // reaches the forwarding loop.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_F4) {
            TableReceiptsDialog dialog = this.dialog;
            ReceiptViewModel3.Companion.openArticleSelection(dialog.createViewModel(), dialog, dialog.getTableId(), null);
            return true;
        }
        // Forward every other key to the registered listeners
        for (DialogInterface.OnKeyListener listener : TableReceiptsDialog.Companion.getOpenDialogs()) {
            listener.onKey(dialogInterface, keyCode, keyEvent);
        }
        // Returning false leaves forwarded keys for the dialog's default handling as well.
        return false;
    }
}
