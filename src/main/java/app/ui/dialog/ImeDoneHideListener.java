/*
 * Handles editor actions from the integer dialog's field. IME_ACTION_DONE is the only action
 * consumed, and it closes the keyboard for the field's window; any other action returns false and
 * keeps its usual behaviour.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/** The keyboard's Done in the dialog's field hides the keyboard; other actions go on as usual. */
public final class ImeDoneHideListener implements TextView.OnEditorActionListener {
    public final IntegerInputDialog dialog;

    public ImeDoneHideListener(IntegerInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With flags 0 the hide also applies to a keyboard the user opened explicitly.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return true;
    }
}
