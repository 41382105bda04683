/*
 * Click listener that marks a single order as FINISHED through ReceiptOrderManager, using the view
 * model and order captured at construction.
 */
package app.orders;

import android.view.View;

import app.pos.OrderViewModel;
import app.pos.ReceiptOrderManager;

import mk.ebar.management.data.model.Order;
import mk.ebar.management.data.model.OrderStatus;

public final class FinishClickListener implements View.OnClickListener {

	public final OrderViewModel presenter;

	public final Order order;

	public FinishClickListener(final OrderViewModel presenter, final Order order) {
		this.presenter = presenter;
		this.order = order;
	}

	@Override
	public void onClick(final View view) {
		final OrderStatus finished = OrderStatus.FINISHED;
		// The clicked view is ignored and the same captured order is sent each time, so every
		// click repeats the request.
		ReceiptOrderManager.changeOrderStatus(this.presenter, this.order, finished);
	}
}
