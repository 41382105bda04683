/*
 * Base binding for a section made of a title, a count, a ConstraintLayout container, a
 * RecyclerView, a footer and the TextView emptyText, all passed to the constructor and kept as
 * final fields. dialog and viewModel are public fields with no dirty tracking here, and one
 * observed local field is reserved through the ViewDataBinding constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.order.edit.OrderEditViewModel;
import app.order.edit.OrderItemsDialogFragment;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerSectionBindingBase extends ViewDataBinding {
    public final ConstraintLayout container;
    public final TextView countText;
    public final TextView emptyText;

    public OrderItemsDialogFragment dialog;
    public final TextView footerText;
    public final RecyclerView recyclerView;

    public OrderEditViewModel viewModel;
    public final TextView titleText;

    public RecyclerSectionBindingBase(DataBindingComponent bindingComponent, View view, TextView titleText, TextView countText, ConstraintLayout container, RecyclerView recyclerView, TextView footerText, TextView emptyText) {
        super(bindingComponent, view, 1);
        this.titleText = titleText;
        this.countText = countText;
        this.container = container;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
        this.emptyText = emptyText;
    }
}
