package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.orderlist.OrderListFragment;
import app.orderlist.OrderListViewModel;
import b0.e_2;
import b0.l_2;

/**
 * Holds the order list RecyclerView and the fragment and view-model variables that
 * RecyclerListBinding reads.
 */
public abstract class RecyclerListBindingBase extends l_2 {
    public OrderListFragment fragment;
    public final RecyclerView recyclerView;
    public OrderListViewModel viewModel;
    public RecyclerListBindingBase(e_2 component, View view, RecyclerView recyclerView) {
        // RecyclerListBinding uses a single local field, index 0, for the orders LiveData.
        super(component, view, 1);
        this.recyclerView = recyclerView;
    }
}
