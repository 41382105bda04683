/*
 * Dialog button listener that collects the ids of its orders and asks OrderViewModel to remove
 * them from its receipt.
 */
package app.orders;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.collections.CollectionUtils;
import app.pos.OrderViewModel;
import mk.ebar.management.data.model.Order;
import mk.ebar.management.data.model.Receipt;

public final class ReceiptOrderIdsClickListener implements DialogInterface.OnClickListener {
    public final ReceiptItemClickListener owner;

    public final List orders;

    public final Receipt receipt;

    public ReceiptOrderIdsClickListener(ReceiptItemClickListener receiptItemClickListener, Receipt receipt, List orders) {
        this.owner = receiptItemClickListener;
        this.receipt = receipt;
        this.orders = orders;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        OrderViewModel orderViewModel = this.owner.getPosRepository();
        Iterable iterable = this.orders;
        // Capacity comes from CollectionUtils.sizeOrDefault with 10 as the fallback. The list then
        // gets one boxed id per order in iteration order, so three orders give three ids, and an
        // element that is not an Order fails at the cast.
        ArrayList orderIds = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            orderIds.add(Long.valueOf(((Order) it.next()).getId()));
        }
        // An empty orders list still reaches removeOrdersById, with an empty id list.
        orderViewModel.removeOrdersById(this.receipt, orderIds);
    }
}
