/*
 * On a dialog button click, starts the fragment's periodic report summary coroutine for a fiscal
 * printer over the range fromDate to toDate. The six constructor values are stored and forwarded
 * unchanged.
 */
package app.pos.ui;

import android.content.DialogInterface;
import android.view.View;

import app.printing.FiscalPrinter;
import app.util2.AppUtils;

import java.util.Date;

public final class ExportRangeListener implements DialogInterface.OnClickListener {
    public final FiscalPrinterFragment presenter;
    public final FiscalPrinter item;
    public final View view;
    public final String label;
    public final Date fromDate;
    public final Date toDate;

    public ExportRangeListener(FiscalPrinterFragment presenter, FiscalPrinter item, View view, String dayOfPrint, Date fromDate, Date toDate) {
        this.presenter = presenter;
        this.item = item;
        this.view = view;
        this.label = dayOfPrint;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and button index are ignored. This builds the summary variant, where
        // ReportRangeListener builds the plain periodic report from the same values, and the
        // trailing null fills the coroutine's last parameter.
        AppUtils.launchInLifecycleAuto(presenter,
                new FiscalPrinterFragment.PeriodicReportSummaryCoroutine(item, view, label, fromDate, toDate, presenter, null));
    }
}
