/*
 * Declares the guest and listener fields that a reservation guest row binds, and inflates that
 * row's layout through the data binding library with no binding component. Both fields start null
 * and are written by the subclass's setters.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import app.receipt.OrderGroupReservationItem;
import app.receipt.ReceiptActionHandler;

public abstract class GuestItemBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int NONE;
    public OrderGroupReservationItem guest;
    public ReceiptActionHandler listener;

    static {
        NONE = 0;
    }

    public GuestItemBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static GuestItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.view_receipt_orders_group_reservation_guests, root, attachToRoot, null);
    }
}
