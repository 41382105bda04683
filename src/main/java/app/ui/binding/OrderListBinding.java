/*
 * Abstract base for the group order items layout. It holds a RecyclerView with its empty, subtitle
 * and divider views, plus the GroupOrderItems viewModel and OrderItemClickHandler2 adapter
 * variables for a subclass to bind. It reserves no observation slots.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.order.edit.GroupOrderItems;
import app.order.edit.OrderItemClickHandler2;

/** Data binding wiring for OrderList. */
public abstract class OrderListBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView list;
    public final TextView emptyText;
    public final TextView subtitleText;
    public final View divider;
    public OrderListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, RecyclerView list,
              TextView emptyText, TextView subtitleText, View divider) {
        super(_bindingComponent, _root, 0);
        this.list = list;
        this.emptyText = emptyText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }
    public GroupOrderItems viewModel;

    public OrderItemClickHandler2 adapter;

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public static OrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot goes to the inflater unchanged; with false the view gets root's layout
        // params but is not added to root.
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_group_order_items, root, attachToRoot, null);
    }
}
