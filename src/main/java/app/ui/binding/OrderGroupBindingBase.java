package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.order.edit.OrderEditViewModel;
import app.order.edit.OrderItemsDialogFragment;

/**
 * Base of the order items dialog (dialog_edit_order_items): the order and save buttons, the root, the items list and the total and title texts, with the dialog and the edit view model it binds.
 */
public abstract class OrderGroupBindingBase extends ViewDataBinding {
    public final TextView orderButton;
    public final TextView saveButton;
    public final ConstraintLayout rootLayout;
    public final RecyclerView itemsRecycler;
    public final TextView totalView;
    public final TextView titleView;
    public OrderItemsDialogFragment mDialog;
    public OrderEditViewModel mViewModel;

    public OrderGroupBindingBase(DataBindingComponent _bindingComponent, View _root, TextView orderButton, TextView saveButton, ConstraintLayout rootLayout, RecyclerView itemsRecycler, TextView totalView, TextView titleView) {
        super(_bindingComponent, _root, 1);
        this.orderButton = orderButton;
        this.saveButton = saveButton;
        this.rootLayout = rootLayout;
        this.itemsRecycler = itemsRecycler;
        this.totalView = totalView;
        this.titleView = titleView;
    }
}
