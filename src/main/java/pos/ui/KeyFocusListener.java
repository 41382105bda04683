/*
 * Moves focus to the action panel's input field when a key-down arrives with a code from 98 to 121
 * inclusive, and consumes that event. Key-ups and other codes are left for normal handling.
 */
package pos.ui;

import android.view.KeyEvent;
import android.view.View;

import app.ui.binding.ActionPanelBinding;

public final class KeyFocusListener implements View.OnKeyListener {
    public final ActionPanelBinding binding;

    public KeyFocusListener(ActionPanelBinding binding) {
        this.binding = binding;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode > 97 && keyCode < 122) {
            binding.input.requestFocus();
            return true;
        }
        return false;
    }
}
