/*
 * Abstract binding with no view handles that carries a WarehouseItem view model and a
 * FragmentManager, passing the local field count straight to the base class.
 */
package app.ui.binding;

import android.view.View;

import app.production.WarehouseItem;

public abstract class FragmentHostBinding extends androidx.databinding.ViewDataBinding {
    public WarehouseItem viewModel;
    public androidx.fragment.app.FragmentManager hostFragment;

    public FragmentHostBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
