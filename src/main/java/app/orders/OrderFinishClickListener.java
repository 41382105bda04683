/*
 * Click listener that asks ReceiptOrderManager.changeOrdersStatus to move its orders to
 * OrderStatus.FINISHED, using the owner's OrderViewModel.
 */
package app.orders;

import android.view.View;

import java.util.List;

import app.pos.ReceiptOrderManager;
import mk.ebar.management.data.model.OrderStatus;

public final class OrderFinishClickListener implements View.OnClickListener {
    public final ReceiptItemClickListener owner;

    public final List orders;

    public OrderFinishClickListener(ReceiptItemClickListener receiptItemClickListener, List list) {
        this.owner = receiptItemClickListener;
        this.orders = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReceiptItemClickListener receiptItemClickListener = this.owner;
        // getClass() only forces a NullPointerException when the owner is null.
        receiptItemClickListener.getClass();
        ReceiptOrderManager.changeOrdersStatus(receiptItemClickListener.getPosRepository(), this.orders, OrderStatus.FINISHED);
    }
}
