/*
 * Dialog cancel listener that closes PoSOrdersActivity through finishSilently instead of a plain
 * finish when its dialog is cancelled.
 */
package app.orders;

import android.content.DialogInterface;

import kotlin.reflect.KClass;

import mk.ebar.management.ui.pos.PoSOrdersActivity;

public final class PoSOrdersCancelListener implements DialogInterface.OnCancelListener {
    public final PoSOrdersActivity activity;

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        KClass<?> kClass = PoSOrdersActivity.lastFragmentClass;
        this.activity.finishSilently();
    }

    public PoSOrdersCancelListener(PoSOrdersActivity poSOrdersActivity) {
        this.activity = poSOrdersActivity;
    }
}
