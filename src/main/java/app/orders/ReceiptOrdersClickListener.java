/*
 * Click listener that sends its orders for the owner's current receipt through
 * OrderViewModel.sendOrders.
 */
package app.orders;

import android.view.View;

import java.util.List;

import mk.ebar.management.data.model.Receipt;

public final class ReceiptOrdersClickListener implements View.OnClickListener {
    public final ReceiptItemClickListener owner;

    public final List orders;

    public ReceiptOrdersClickListener(ReceiptItemClickListener receiptItemClickListener, List list) {
        this.owner = receiptItemClickListener;
        this.orders = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReceiptItemClickListener receiptItemClickListener = this.owner;
        receiptItemClickListener.getClass();
        // The receipt is read at click time, not when the listener was built, so it is whatever
        // receipt the owner holds at that moment.
        Receipt receipt = receiptItemClickListener.getReceipt();
        receiptItemClickListener.getPosRepository().sendOrders(receipt, this.orders);
    }
}
