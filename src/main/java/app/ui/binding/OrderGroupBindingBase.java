package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.order.edit.OrderEditViewModel;
import app.order.edit.OrderItemsDialogFragment;

/**
 * Base of the order items dialog (dialog_edit_order_items): the order and save buttons, the root, the items list and the total and title texts, with the dialog and the edit view model it binds.
 * The same views as RecyclerSectionBindingBase, the type the dialog casts its binding to, under the names OrderGroupBinding uses.
 */
public abstract class OrderGroupBindingBase extends RecyclerSectionBindingBase {
    public final TextView orderButton;
    public final TextView saveButton;
    public final ConstraintLayout rootLayout;
    public final RecyclerView itemsRecycler;
    public final TextView totalView;
    public final TextView titleView;
    public OrderItemsDialogFragment mDialog;
    public OrderEditViewModel mViewModel;

    public OrderGroupBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView orderButton, TextView saveButton, ConstraintLayout rootLayout, RecyclerView itemsRecycler, TextView totalView, TextView titleView) {
        super(_bindingComponent, _root, orderButton, saveButton, rootLayout, itemsRecycler, totalView, titleView);
        this.orderButton = orderButton;
        this.saveButton = saveButton;
        this.rootLayout = rootLayout;
        this.itemsRecycler = itemsRecycler;
        this.totalView = totalView;
        this.titleView = titleView;
    }
}
