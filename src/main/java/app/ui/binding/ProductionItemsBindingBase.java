package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.restaurant.stock.ProductListFragment;

/**
 * Base of the product list (fragment_products): the list, with the fragment that holds its items.
 */
public abstract class ProductionItemsBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public ProductListFragment viewModel;

    public ProductionItemsBindingBase(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 3);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ProductListFragment viewModel);

    /** The name the product list fragment hands itself in by. */
    public void setItemManagement(ProductListFragment fragment) {
        setViewModel(fragment);
    }
}
