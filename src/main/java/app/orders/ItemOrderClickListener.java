/*
 * Click listener that passes the receipt and orders list captured at construction to
 * ReceiptActionHandler.onItemOrderClick on each click, ignoring the clicked view.
 */
package app.orders;

import android.view.View;

import app.receipt.ReceiptActionHandler;

import java.util.List;

import mk.ebar.management.data.model.Receipt;

public final class ItemOrderClickListener implements View.OnClickListener {

	public final ReceiptActionHandler listener;

	public final Receipt receipt;
	/**
	 * Stored without checks, so a null list is forwarded as it is.
	 */
	public final List orders;

	public ItemOrderClickListener(final ReceiptActionHandler listener, final Receipt receipt, final List orders) {
		this.listener = listener;
		this.receipt = receipt;
		this.orders = orders;
	}

	@Override
	public void onClick(final View view) {
		this.listener.onItemOrderClick(this.receipt, this.orders);
	}
}
