/*
 * Applies an order-type change to one receipt through the view model's receipt manager. It passes
 * both the original and the new ReceiptOrderType, so the manager gets the change as a pair of
 * values rather than only the target.
 */
package app.receipt3;

import app.pos.OrderViewModel;

import android.content.DialogInterface;

import mk.ebar.management.data.model.ReceiptOrderType;

// Dialog button listener: calls OrderViewModel.setOrderType(receiptId, originType, newType) on click.
public final class OrderTypeListener implements DialogInterface.OnClickListener {
    public final BaseViewModel presenter;
    public final long receiptId;
    public final ReceiptOrderType originType;
    public final ReceiptOrderType newType;

    public OrderTypeListener(BaseViewModel presenter, long receiptId, ReceiptOrderType originType, ReceiptOrderType newType) {
        this.presenter = presenter;
        this.receiptId = receiptId;
        this.originType = originType;
        this.newType = newType;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The manager is fetched at click time, not at construction, so whatever the view model
        // returns at that moment is used.
        OrderViewModel manager = presenter.getReceiptManager();
        long receiptId = this.receiptId;
        ReceiptOrderType originType = this.originType;
        ReceiptOrderType newType = this.newType;
        manager.setOrderType(receiptId, originType, newType);
    }
}
