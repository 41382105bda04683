/*
 * Single callback contract for the receipt screen. It joins item events on UniqueItem with the
 * order and note callbacks, and adds bulk actions on order lists, quantity changes and reservation
 * actions.
 */
package app.receipt;

import android.content.Context;
import android.view.View;

import java.util.List;

import app.pos.OrderViewModel;
import app.ui.ItemEventListener;
import mk.ebar.management.data.model.Order;
import mk.ebar.management.data.model.Receipt;
import mk.ebar.management.data.model.RestaurantEmployee;
import mk.ebar.management.data.model.UniqueItem;

public interface ReceiptActionHandler extends ItemEventListener<UniqueItem>, OrderActionsListener, NoteActionsListener {

    /**
     * release and getPosRepository are redeclared from the parent interfaces with the same
     * signatures.
     */
    @Override
    void release();

    @Override
    OrderViewModel getPosRepository();

    androidx.lifecycle.LiveData<RestaurantEmployee> getEmployee();

    void onItemCancelClick(Receipt receipt, List<Order> list);

    void onItemAcceptClick(Context context, Receipt receipt, List<Order> line);

    void onItemReadyClick(List<Order> list);

    void onItemFinishClick(List<Order> orders);

    @Override
    void onItemClick(View view, UniqueItem uniqueItem);

    /**
     * This list overload sits beside the single-order onOrderAgainClick inherited from
     * OrderActionsListener.
     */
    void onOrderAgainClick(List<Order> list);
    void onItemOrderClick(Receipt receipt, List<Order> orders);

    @Override
    void cancelOrder(Order order);

    @Override
    void onOrderAgainClick(Order order);

    void onChangeReservationTimeClicked(OrderGroupReservationItem item);
    void onGuestArrivedClicked(OrderGroupReservationItem item);

    void onItemOptionClick(Order order);

    /**
     * Unlike the other callbacks, this one returns a boolean, so implementations report a result
     * to the caller.
     */
    boolean onItemQuantityClick(Context context, Order order);

    void onRemoveOrderClick(View view, Receipt receipt, List<Order> orders);

    /**
     * increase picks the direction of the quantity change.
     */
    void changeQuantity(View view, Order order, boolean increase);

    @Override
    void onRemoveNoteClicked(ReceiptNote2 note);

    @Override
    void onSetNoteClicked(ReceiptNote2 note);

}
