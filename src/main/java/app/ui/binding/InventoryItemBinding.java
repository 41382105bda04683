/*
 * Abstract binding holding name and value text handles, with public slots for an
 * InventoryCounterItem and an item click listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.inventory.ui.ItemClickListener;
import mk.ebar.management.data.model.InventoryCounterItem;

public abstract class InventoryItemBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public InventoryCounterItem data;
    public ItemClickListener itemHandler;
    public final TextView nameView;
    public final TextView valueView;

    public InventoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, TextView nameView, TextView valueView) {
        // Zero observable local fields are tracked for this binding.
        super(bindingComponent, view, 0);
        this.nameView = nameView;
        this.valueView = valueView;
    }
}
