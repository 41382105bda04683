/*
 * Dialog button listener that marks its PrinterSettingsDialog busy and passes VatRatesSaver, built
 * from the captured items and label, to AppUtils.launchInLifecycleAuto with the dialog as owner.
 */
package app.pos.ui;

import android.content.DialogInterface;

import app.util2.AppUtils;

import java.util.List;

public final class SaveClickListener implements DialogInterface.OnClickListener {
    public final PrinterSettingsDialog owner;
    public final List items;
    public final String label;

    public SaveClickListener(PrinterSettingsDialog printerSettingsDialog, List list, String str) {
        this.owner = printerSettingsDialog;
        this.items = list;
        this.label = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PrinterSettingsDialog printerSettingsDialog = this.owner;
        // The busy flag is posted before the launch, and nothing here sets it back, so it stays
        // true until other code clears it.
        printerSettingsDialog.getBusyLive().postValue(Boolean.TRUE);
        AppUtils.launchInLifecycleAuto(printerSettingsDialog, new VatRatesSaver(this.items, printerSettingsDialog, this.label, null));
    }
}
