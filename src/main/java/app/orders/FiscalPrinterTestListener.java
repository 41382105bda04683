/*
 * Click handler for the fiscal alert's neutral button that opens the current POS's fiscal printer
 * URL through UriOpenCoroutine, launched with AppUtils.launchOnIo. If no POS value is present, or
 * the POS has no fiscal printer URL, the click does nothing.
 */
package app.orders;

import android.view.View;

import kotlin.reflect.KClass;

import mk.ebar.management.data.model.Pos;
import mk.ebar.management.ui.pos.PoSOrdersActivity;

import app.util2.AppUtils;

public final class FiscalPrinterTestListener implements View.OnClickListener {

    public final PoSOrdersActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KClass<?> kClass = PoSOrdersActivity.lastFragmentClass;
        PoSOrdersActivity poSOrdersActivity = this.activity;
        // getValue() gives the current snapshot, which can be null, hence the check below.
        Pos posD = poSOrdersActivity.getViewModel().getOrderViewModel().pos.getValue();
        if (posD != null) {
            String fiscalPrinterUrl = posD.getFiscalPrinterUrl();
            if (fiscalPrinterUrl != null) {
                AppUtils.launchOnIo(new UriOpenCoroutine(fiscalPrinterUrl, poSOrdersActivity, null));
            }
        }
    }

    public FiscalPrinterTestListener(PoSOrdersActivity poSOrdersActivity) {
        this.activity = poSOrdersActivity;
    }
}
