/*
 * Declares the views and variables of the inventory counter card. InventoryCounterCardBinding
 * assigns button, table and title from its mapped views, and it reads item and listener in
 * executeBindings and in its click handler. inflate builds the item_inventory_counter layout
 * through inflateInternal with no binding component.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TextView;

import app.inventory.ui.InventoryCounterInfo;
import app.inventory.ui.TicketPrintListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for an inventory counter card. It passes 7 to the superclass, matching slots 0 to 6
 * handled in InventoryCounterCardBinding.onFieldChange.
 */
public abstract class TableBaseBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public InventoryCounterInfo item;
    public TicketPrintListener listener;
    public final ImageButton button;
    public final TableLayout table;
    public final TextView title;

    public TableBaseBinding(DataBindingComponent bindingComponent, View root, ImageButton button2, TableLayout table2, TextView title2) {
        super(bindingComponent, root, 7);
        this.button = button2;
        this.table = table2;
        this.title = title2;
    }

    public static TableBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_inventory_counter, root, attachToRoot, null);
    }
}
