/*
 * Dialog button listener that calls connect(true) on its PrinterSettingsDialog whatever the
 * button; ClickAction kind 0 makes the same call with false.
 */
package app.pos.ui;

import android.content.DialogInterface;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final PrinterSettingsDialog owner;

    public PositiveClickListener(PrinterSettingsDialog printerSettingsDialog) {
        this.owner = printerSettingsDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.owner.connect(true);
    }
}
