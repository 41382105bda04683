/*
 * Base of the order list binding: it holds the RecyclerView as a final field, keeps fragment and
 * viewModel for the subclass, and reserves one observed local field for the orders LiveData.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.orderlist.OrderListFragment;
import app.orderlist.OrderListViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBindingBase extends ViewDataBinding {
    public OrderListFragment fragment;
    public final RecyclerView recyclerView;
    public OrderListViewModel viewModel;
    public RecyclerListBindingBase(DataBindingComponent component, View view, RecyclerView recyclerView) {
        super(component, view, 1);
        this.recyclerView = recyclerView;
    }
}
