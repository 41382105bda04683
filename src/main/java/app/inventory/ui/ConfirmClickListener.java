/*
 * Dialog button handler: whichever button is pressed, onClick launches a DeleteItemCoroutine for
 * the stored item through AppUtils.launchInLifecycleAuto, tied to the stored fragment. The dialog
 * and button index are not read.
 */
package app.inventory.ui;

import android.content.DialogInterface;

import mk.ebar.management.data.model.InventoryCounterItem;

import app.util2.AppUtils;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

	public final InventoryCounterFragment screen;
	public final InventoryCounterItem      item;


	public ConfirmClickListener(
			final InventoryCounterFragment screen, final InventoryCounterItem item
	) {
		this.screen = screen;
		this.item = item;
	}


	@Override
	public final void onClick(
			final DialogInterface dialog, final int which
	) {
		AppUtils.launchInLifecycleAuto(this.screen,
				new DeleteItemCoroutine(this.screen, this.item, null)
		);
	}
}
