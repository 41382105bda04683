/*
 * Dialog button listener that removes the captured order through the owner's POS repository,
 * whichever button triggered it, since the which argument is ignored.
 */
package app.orders;

import android.content.DialogInterface;

import mk.ebar.management.data.model.Order;

public final class OrderDialogClickListener implements DialogInterface.OnClickListener {

	public final BaseOrderPresenter owner;

	public final Order order;

	public OrderDialogClickListener(final BaseOrderPresenter owner, final Order order) {
		this.owner = owner;
		this.order = order;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		this.owner.getPosRepository().removeOrder(this.order);
	}
}
