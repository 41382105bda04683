/*
 * Dialog button listener that hands FiscalPrinterFragment.DailyReportCoroutine to
 * AppUtils.launchInLifecycleAuto, with the fragment as owner, when a button is clicked.
 */
package app.pos.ui;

import android.content.DialogInterface;
import android.view.View;

import app.printing.FiscalPrinter;
import app.util2.AppUtils;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final FiscalPrinterFragment model;
    public final FiscalPrinter handler;
    public final View view;
    public final String label;

    public ActionClickListener(FiscalPrinter fiscalPrinter, FiscalPrinterFragment fiscalPrinterFragment, View view, String str) {
        this.model = fiscalPrinterFragment;
        this.handler = fiscalPrinter;
        this.view = view;
        this.label = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        FiscalPrinterFragment fiscalPrinterFragment = this.model;
        // The button index is ignored, so every button wired to this listener starts the same
        // coroutine with the printer, view and label captured at construction; the fragment goes
        // both to the launcher and into the coroutine.
        AppUtils.launchInLifecycleAuto(fiscalPrinterFragment, new FiscalPrinterFragment.DailyReportCoroutine(this.handler, this.view, this.label, fiscalPrinterFragment, null));
    }
}
