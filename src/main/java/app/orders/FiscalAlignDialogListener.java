/*
 * Dialog button listener that asks the PoSOrdersActivity view model to send a fiscal command. The
 * command carries the error's difference under the fiscal_align tag. It then bumps the view model
 * counter, the same call the refresh button makes.
 */
package app.orders;

import android.content.DialogInterface;

import kotlin.reflect.KClass;

import mk.ebar.management.ui.pos.PoSOrdersActivity;

public final class FiscalAlignDialogListener implements DialogInterface.OnClickListener {

    public final PoSOrdersActivity activity;

    public final FiscalIntegrityError fiscalIntegrityError;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        KClass<?> kClass = PoSOrdersActivity.lastFragmentClass;
        PoSOrdersActivity poSOrdersActivity = this.activity;
        poSOrdersActivity.getViewModel().sendFiscalCommand(this.fiscalIntegrityError.getDifference(), "fiscal_align");
        poSOrdersActivity.getViewModel().incrementCounter();
    }

    public FiscalAlignDialogListener(PoSOrdersActivity poSOrdersActivity, FiscalIntegrityError fiscalIntegrityError) {
        this.activity = poSOrdersActivity;
        this.fiscalIntegrityError = fiscalIntegrityError;
    }
}
