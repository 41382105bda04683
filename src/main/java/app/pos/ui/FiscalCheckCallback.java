/*
 * Completion callback for a USR-TCP232 device check. Given an optional discovered address, it
 * rewrites the authority of the printer URI, saves the resulting URL as the POS fiscal printer
 * through a background action, posts a CHECKING status and shows a short toast on the fragment's
 * context. The callback returns before the save has finished.
 */
package app.pos.ui;

import mk.ebar.management.pos.ui.PrinterState;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import app.database.SwitchableLiveData;
import app.pos.SetFiscalPrinterAction;
import app.util2.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FiscalCheckCallback implements Function1 {
    public final Uri uri;
    public final FiscalPrinterFragment presenter;
    public final long posId;
    public final SwitchableLiveData resultState;

    public FiscalCheckCallback(Uri uri, FiscalPrinterFragment presenter, long posId, SwitchableLiveData resultState) {
        this.uri = uri;
        this.presenter = presenter;
        this.posId = posId;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object ep) {
        Object fixedEp = ep;

        Log.d("USR-TCP232", "Finished");

        // Replace the authority with the discovered address, if there is one
        var posUrl = uri;
        if (fixedEp != null) {
            var newUrl = uri.buildUpon();

            posUrl = newUrl.authority((String) fixedEp).build();
            // Falls back to the original URI if the builder yields null.
            if (posUrl == null)
                posUrl = uri;
        }


        // The view model is created here only so its repository can be reached for the save.
        var viewModel = presenter.createViewModel();
        var string = posUrl.toString();
        var repository = viewModel.getRepository();
        // The save is launched under the name savePosFiscal and is not awaited, so the status and
        // toast below follow straight away.
        AppUtils.launchOnIoNamed("savePosFiscal", new SetFiscalPrinterAction(repository, posId, string, null));
        var status = (PrinterStatusInfo) new PrinterStatusInfo(PrinterState.CHECKING);
        resultState.postValue(status);
        Context context = presenter.getContext();
        Toast.makeText(context, "USR-TCP232  \u0435 \u0443\u0441\u043f\u0435\u0448\u043d\u043e \u043f\u043e\u0434\u0435\u0441\u0435\u043d", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
