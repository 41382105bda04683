/*
 * Click listener that only dismisses the MessageDialog it holds, reporting no result and ignoring
 * which view was clicked.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogCancelClickListener implements android.view.View.OnClickListener {
    public final MessageDialog dialog;

    public DialogCancelClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
