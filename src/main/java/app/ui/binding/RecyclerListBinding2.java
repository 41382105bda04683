/*
 * Base binding for a RecyclerView layout with a ReceivingStockListViewModel and a
 * ReceivingListFragment as its variables. Two observable slots are reserved for the subclass,
 * which binds the list.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.inventory.receiving.ReceivingListFragment;
import app.inventory.receiving.ReceivingStockListViewModel;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
    public ReceivingStockListViewModel listHandler;
    public ReceivingListFragment itemHandler;

    public RecyclerListBinding2(final DataBindingComponent _bindingComponent, View _root,
         final RecyclerView recyclerView) {
        super(_bindingComponent, _root, 2);
        this.recyclerView = recyclerView;
    }
    public final RecyclerView recyclerView;

}
