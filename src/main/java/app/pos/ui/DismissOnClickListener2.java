/*
 * Dialog button listener that dismisses the held ProductSearchDialog rather than the
 * DialogInterface passed in, so it closes that dialog whichever dialog fired the click.
 */
package app.pos.ui;

import android.content.DialogInterface;

public final class DismissOnClickListener2 implements DialogInterface.OnClickListener {
    public final ProductSearchDialog dialog;

    public DismissOnClickListener2(ProductSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.dialog.dismiss();
    }
}
