/*
 * Item listener for order rows. It holds an OrderItemClickHandler for the given view model and
 * order, which SynchronizedLazyImpl creates on first access rather than in the constructor. Clicks
 * go to the default item events with the item cast to GroupOrderItems.
 */
package app.order.edit;

import android.view.View;

import kotlin.jvm.functions.Function0;

import app.coroutines.SynchronizedLazyImpl;
import app.pos.OrderViewModel;
import app.ui.ItemEventListener;
import mk.ebar.management.data.model.Order;
import mk.ebar.management.data.model.UniqueItem;

public final class OrderItemClickHandler2 implements ItemEventListener<UniqueItem> {
    public final SynchronizedLazyImpl handler;

    public OrderItemClickHandler2(OrderViewModel viewModel, Order order) {
        Function0 ordervalNotNull =  () -> new OrderItemClickHandler(viewModel, order);
        handler = new SynchronizedLazyImpl<>(ordervalNotNull);
    }

    @Override
    public final void onItemClick(View view, UniqueItem uniqueItem) {
        // Any other UniqueItem type fails this cast with a ClassCastException.
        ItemEventListener.DefaultItemEvents.INSTANCE.onItemClick2(view, (GroupOrderItems) uniqueItem);
    }

    @Override
    public final void release() {

    }
}
