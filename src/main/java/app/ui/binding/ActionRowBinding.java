/*
 * Declares typed handles for a row layout with an icon button and a label, plus public slots for a
 * row model, a click handler and a LiveData of booleans. inflate() builds it from the
 * item_tables_floor layout through the data-binding base class.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.tables.ItemClickListener;
import app.tables.ReorderableItem;

public abstract class ActionRowBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public ReorderableItem rowModel;
    public ItemClickListener rowHandler;
    public androidx.lifecycle.LiveData<Boolean> checkedState;
    public final ImageButton iconButton;
    public final TextView labelView;

    public ActionRowBinding(View view, ImageButton iconButton, TextView labelView, androidx.databinding.DataBindingComponent bindingComponent) {
        // The 2 sets how many observable local fields the base class tracks for this binding.
        super(bindingComponent, view, 2);
        this.iconButton = iconButton;
        this.labelView = labelView;
    }

    public static ActionRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The null last argument passes no custom binding component.
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_tables_floor, root, attachToRoot, null);
    }
}
