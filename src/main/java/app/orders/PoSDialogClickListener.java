/*
 * Dialog button listener that closes the PoSOrdersActivity through its finishSilently method.
 * Neither the dialog nor the index of the pressed button affects what it does.
 */
package app.orders;

import android.content.DialogInterface;

import kotlin.reflect.KClass;

import mk.ebar.management.ui.pos.PoSOrdersActivity;

public final class PoSDialogClickListener implements DialogInterface.OnClickListener {

	public final PoSOrdersActivity activity;

	public PoSDialogClickListener(final PoSOrdersActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int n) {
		final KClass lastFragmentClass = PoSOrdersActivity.lastFragmentClass;
		this.activity.finishSilently();
	}
}
