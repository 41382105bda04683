/*
 * Dialog button listener that starts the fragment's daily closure coroutine for one fiscal
 * printer, passing the context and the print-day label it was built with.
 */
package app.pos.ui;

import android.content.Context;
import android.content.DialogInterface;

import app.printing.FiscalPrinter;
import app.util2.AppUtils;

public final class ConfirmSaveListener implements DialogInterface.OnClickListener {
    public final FiscalPrinterFragment presenter;
    public final FiscalPrinter item;
    public final Context context;
    public final String label;

    public ConfirmSaveListener(FiscalPrinter item, FiscalPrinterFragment presenter, Context context, String dayOfPrint) {
        this.presenter = presenter;
        this.item = item;
        this.context = context;
        // The day-of-print text is kept as label and forwarded unchanged to the coroutine.
        this.label = dayOfPrint;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and the pressed button are ignored, so any button this listener is attached
        // to starts the closure, with the fragment as the launch owner.
        AppUtils.launchInLifecycleAuto(presenter,
                new FiscalPrinterFragment.DailyClosureCoroutine(item, context, label, presenter, null));
    }
}
