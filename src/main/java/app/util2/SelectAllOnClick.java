package app.util2;

import android.view.View;
import android.widget.EditText;

/**
 * Makes repeated taps on an EditText alternate between selecting the whole text and collapsing to
 * the end.
 */
public final class SelectAllOnClick implements View.OnClickListener {
    public final EditText editText;

    public SelectAllOnClick(EditText editText) {
        this.editText = editText;
    }

    // Toggles between selecting all text and placing the cursor at the end.
    @Override
    public final void onClick(View view) {
        EditText editText = this.editText;
        // For "abc" selected 0..3, 3 - 0 == 3, so the cursor moves to 3. An empty field also
        // matches (0 == 0) and just gets cursor 0.
        if (editText.getSelectionEnd() - editText.getSelectionStart() == editText.length()) {
            editText.setSelection(editText.length());
        } else {
            editText.selectAll();
        }
    }
}
