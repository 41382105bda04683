/*
 * Zero handler bound to the third button of IntegerInputDialog: it closes the dialog and reports 0
 * through onResult, ignoring whatever is typed in the input.
 */
package app.ui.dialog;

import android.view.View;

public final class IntegerZeroClickListener implements android.view.View.OnClickListener {
    public final IntegerInputDialog dialog;

    public IntegerZeroClickListener(IntegerInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        IntegerInputDialog dialog = this.dialog;
        dialog.dismiss();
        int result = 0;
        dialog.onResult.invoke(Integer.valueOf(result));
    }
}
