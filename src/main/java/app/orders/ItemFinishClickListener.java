/*
 * Click listener that forwards the list of orders captured at construction to
 * ReceiptActionHandler.onItemFinishClick on every click; the clicked view plays no part.
 */
package app.orders;

import android.view.View;

import app.receipt.ReceiptActionHandler;

import java.util.List;

public final class ItemFinishClickListener implements View.OnClickListener {

	public final ReceiptActionHandler listener;

	public final List orders;

	public ItemFinishClickListener(final ReceiptActionHandler listener, final List orders) {
		this.listener = listener;
		this.orders = orders;
	}

	@Override
	public void onClick(final View view) {
		this.listener.onItemFinishClick(this.orders);
	}
}
