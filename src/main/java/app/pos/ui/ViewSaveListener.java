/*
 * Dialog button listener that starts the fragment's detailed daily report coroutine for one fiscal
 * printer, with the view and print-day label it was built with.
 */
package app.pos.ui;

import android.content.DialogInterface;
import android.view.View;

import app.printing.FiscalPrinter;
import app.util2.AppUtils;

public final class ViewSaveListener implements DialogInterface.OnClickListener {
    public final FiscalPrinterFragment presenter;
    public final FiscalPrinter item;
    public final View view;
    public final String label;

    public ViewSaveListener(FiscalPrinter item, FiscalPrinterFragment presenter, View view, String dayOfPrint) {
        this.presenter = presenter;
        this.item = item;
        this.view = view;
        this.label = dayOfPrint;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // The dialog and button index are ignored, so any button this listener is attached to
        // starts the report, with the fragment as launch owner.
        AppUtils.launchInLifecycleAuto(presenter,
                new FiscalPrinterFragment.DetailedDailyReportCoroutine(item, view, label, presenter, null));
    }
}
