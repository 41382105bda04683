/*
 * Cancel handler bound to the first button of IntegerInputDialog; it dismisses the dialog without
 * calling onResult.
 */
package app.ui.dialog;

import android.view.View;

public final class IntegerCancelClickListener implements android.view.View.OnClickListener {
    public final IntegerInputDialog dialog;

    public IntegerCancelClickListener(IntegerInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
