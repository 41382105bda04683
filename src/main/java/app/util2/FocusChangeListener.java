/*
 * Bridges View focus events to a two-argument function that receives the EditText and its text as
 * a String.
 */
package app.util2;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function2;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Function2 callback;
    public final EditText editText;

    public FocusChangeListener(EditText editText, Function2 function2) {
        this.callback = function2;
        this.editText = editText;
    }

    // Reports the current text once the field loses focus.
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            return;
        }
        // The text is read at the moment focus is lost, so it includes every edit made while the
        // field was focused.
        this.callback.invoke(this.editText, this.editText.getText().toString());
    }
}
