/*
 * Dialog button listener that asks the ConnectorDialog to connect the given fiscal printer item,
 * with false as the second argument.
 */
package app.pos.ui;

import android.content.DialogInterface;

public final class HideDialogListener implements DialogInterface.OnClickListener {
    public final ConnectorDialog presenter;
    public final FiscalPrinterItem item;

    public HideDialogListener(ConnectorDialog presenter, FiscalPrinterItem item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        presenter.connectDevice(item, false);
    }
}
