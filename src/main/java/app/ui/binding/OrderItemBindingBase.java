package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.orders.BaseOrderPresenter;
import mk.ebar.management.data.model.Order;

/**
 * Base of an order row (item_order_view): the subclass finds its views itself; this holds the order,
 * the presenter and the fragment manager it binds.
 */
public abstract class OrderItemBindingBase extends ViewDataBinding {
    public Order order;
    public BaseOrderPresenter presenter;
    public FragmentManager fragmentManager;

    public OrderItemBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
