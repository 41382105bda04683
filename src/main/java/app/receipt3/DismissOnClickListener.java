/*
 * Calls dismiss on the dialog it is attached to, whatever button index is clicked.
 */
package app.receipt3;

import android.content.DialogInterface;

// Dismisses the dialog on click.
public final class DismissOnClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
