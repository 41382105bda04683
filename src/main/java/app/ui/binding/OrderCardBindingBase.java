package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.orders.OrdersGroup;
import app.orders.ReceiptItemClickListener;
import mk.ebar.management.ui.views.TimeElapsedTextView;

/**
 * Base of an orders card (item_orders_group_view): the cancel and status buttons, the receipt button, the orders list, the status text and the elapsed time, with the group, the click handler and the fragment manager it binds.
 */
public abstract class OrderCardBindingBase extends ViewDataBinding {
    public final Button cancelOrdersButton;
    public final Button statusButton;
    public final ImageButton receiptButton;
    public final RecyclerView ordersRecyclerView;
    public final TextView statusTextView;
    public final TimeElapsedTextView timeElapsedView;
    public OrdersGroup ordersGroup;
    public ReceiptItemClickListener handler;
    public FragmentManager fragmentManager;

    public OrderCardBindingBase(DataBindingComponent _bindingComponent, View _root, Button cancelOrdersButton, Button statusButton, ImageButton receiptButton, RecyclerView ordersRecyclerView, TextView statusTextView, TimeElapsedTextView timeElapsedView) {
        super(_bindingComponent, _root, 3);
        this.cancelOrdersButton = cancelOrdersButton;
        this.statusButton = statusButton;
        this.receiptButton = receiptButton;
        this.ordersRecyclerView = ordersRecyclerView;
        this.statusTextView = statusTextView;
        this.timeElapsedView = timeElapsedView;
    }

    /** A constant the orders list reads before it inflates the card; nothing else uses it. */
    public static final int C = 0;
}
