/*
 * Abstract binding for an identification dialog, holding title and subtitle texts, an action
 * button and an item RecyclerView. It also has slots for the identification view model and the
 * dialog fragment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.employees.ui.IdentificationDialogFragment;
import app.employees.ui.IdentificationViewModel;

public abstract class RecyclerItemBinding extends androidx.databinding.ViewDataBinding {
    public IdentificationViewModel viewModel;
    public IdentificationDialogFragment dialogFragment;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageButton actionButton;
    public final RecyclerView itemList;

    public RecyclerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, TextView titleView, TextView subtitleView,
            ImageButton actionButton, RecyclerView itemList) {
        // The base class allocates three observable local fields for this binding.
        super(bindingComponent, view, 3);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.itemList = itemList;
    }
}
