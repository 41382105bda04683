/*
 * Abstract data-binding holder for a layout with one text label and one image button, carrying
 * three bindable variables: a table item, an order view model and a LiveData of Boolean. A
 * concrete subclass supplies the binding logic, and the static inflate method builds one from the
 * view_item_table layout.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.tables.OrderViewModel;
import app.tables.TableItem;

public abstract class ImageButtonBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_FLAGS;

    public TableItem dataSource;
    public OrderViewModel filterSource;
    public androidx.lifecycle.LiveData<Boolean> enabledData;

    @NonNull
    public final TextView label;
    @NonNull
    public final ImageButton button;

    static {
        NO_FLAGS = 0;
    }
    
    public ImageButtonBinding(final View referenceView, final ImageButton button, final TextView textView, final androidx.databinding.DataBindingComponent dataBindingComponent) {
        // The 1 tells ViewDataBinding to reserve one observable local-field slot for change
        // tracking.
        super(dataBindingComponent, referenceView, 1);
        this.label = textView;
        this.button = button;
    }

    public static ImageButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.view_item_table, root, attachToRoot, null);
    }
}
