/*
 * Dismisses the TextInputDialog without calling onResult or onClear, whatever text the input
 * holds.
 */
package app.ui.dialog;

import android.view.View;

public final class TextCancelClickListener implements android.view.View.OnClickListener {
    public final TextInputDialog dialog;

    public TextCancelClickListener(TextInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
