package pos.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import java.util.ArrayList;

/**
 * Forwards every dialog key event to each listener registered in ReceiptListDialog.keyListeners.
 */
public final class GlobalKeyDispatcher implements DialogInterface.OnKeyListener {
    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        for (DialogInterface.OnKeyListener listener : (ArrayList<DialogInterface.OnKeyListener>) ReceiptListDialog.keyListeners) {
            listener.onKey(dialogInterface, keyCode, keyEvent);
        }
        // Listener results are ignored, and returning false lets the dialog also handle the key
        // normally.
        return false;
    }
}
