/*
 * Dialog click listener that dismisses the StockTypePickerDialog given at construction, not the
 * DialogInterface passed to onClick; the button index is ignored.
 */
package app.pos.ui;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public final StockTypePickerDialog dialog;

    public DismissOnClickListener(StockTypePickerDialog stockTypePickerDialog) {
        this.dialog = stockTypePickerDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.dialog.dismiss();
    }
}
