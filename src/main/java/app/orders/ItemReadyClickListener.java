/*
 * Click listener that hands its orders and owner to OrderStatusGroupingCoroutine, launched through
 * AppUtils.launchOnIoNamed as a job named onItemReadyClick.
 */
package app.orders;

import android.view.View;

import java.util.List;

import app.util2.AppUtils;

public final class ItemReadyClickListener implements View.OnClickListener {
    public final ReceiptItemClickListener owner;

    public final List orders;

    public ItemReadyClickListener(ReceiptItemClickListener receiptItemClickListener, List list) {
        this.owner = receiptItemClickListener;
        this.orders = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReceiptItemClickListener receiptItemClickListener = this.owner;
        // getClass() only forces a NullPointerException when the owner is null, before the job is
        // launched.
        receiptItemClickListener.getClass();
        AppUtils.launchOnIoNamed("onItemReadyClick", new OrderStatusGroupingCoroutine(this.orders, receiptItemClickListener, null));
    }
}
