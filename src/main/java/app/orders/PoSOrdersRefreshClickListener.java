/*
 * Click listener for a refresh control that only bumps the PoSOrdersActivity view model counter;
 * FiscalAlignDialogListener makes the same call after sending a fiscal command.
 */
package app.orders;

import android.view.View;

import kotlin.reflect.KClass;

import mk.ebar.management.ui.pos.PoSOrdersActivity;

public final class PoSOrdersRefreshClickListener implements View.OnClickListener {

    public final PoSOrdersActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KClass<?> kClass = PoSOrdersActivity.lastFragmentClass;
        this.activity.getViewModel().incrementCounter();
    }

    public PoSOrdersRefreshClickListener(PoSOrdersActivity poSOrdersActivity) {
        this.activity = poSOrdersActivity;
    }
}
