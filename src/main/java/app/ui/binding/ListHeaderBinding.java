/*
 * Declares the toggle button, child RecyclerView and label handles of the item_tables_group
 * layout, with public slots for a table-group model, a click handler and an expanded-state
 * LiveData. inflate() builds it through the data-binding base class.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tables.ItemClickListener;
import app.tables.TableGroupItem;

public abstract class ListHeaderBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public TableGroupItem headerModel;
    public ItemClickListener headerHandler;
    public androidx.lifecycle.LiveData<Boolean> expandedState;
    public final ImageButton toggleButton;
    public final RecyclerView childList;
    public final TextView headerLabel;

    public ListHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ImageButton toggleButton, RecyclerView childList,
            TextView headerLabel) {
        // The base class allocates three observable local fields for this binding.
        super(bindingComponent, view, 3);
        this.toggleButton = toggleButton;
        this.childList = childList;
        this.headerLabel = headerLabel;
    }

    public static ListHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The null last argument passes no custom binding component.
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_tables_group, root, attachToRoot, null);
    }
}
