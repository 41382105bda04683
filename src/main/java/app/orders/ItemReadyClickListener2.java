/*
 * Click listener that hands the orders list captured at construction to
 * ReceiptActionHandler.onItemReadyClick on every click; the clicked view plays no part.
 */
package app.orders;

import android.view.View;

import app.receipt.ReceiptActionHandler;

import java.util.List;

public final class ItemReadyClickListener2 implements View.OnClickListener {

	public final ReceiptActionHandler listener;

	public final List orders;

	public ItemReadyClickListener2(final ReceiptActionHandler listener, final List orders) {
		this.listener = listener;
		this.orders = orders;
	}

	@Override
	public void onClick(final View view) {
		this.listener.onItemReadyClick(this.orders);
	}
}
