package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pos.ui.OrderItemsDialogFragment;
import pos.ui.ReceiptListViewModel;

/**
 * Base of the app messages dialog (dialog_app_messages): the action button and the message list,
 * with the dialog fragment and the list view model it binds.
 */
public abstract class DepartmentsFragment extends ViewDataBinding {
    public final Button actionButton;
    public final RecyclerView recyclerView;
    public OrderItemsDialogFragment fragment;
    public ReceiptListViewModel viewModel;

    /** Slots 0 and 1 hold the summary and the items LiveData, whatever count the caller names. */
    public DepartmentsFragment(DataBindingComponent _bindingComponent, View _root, Button actionButton,
            RecyclerView recyclerView, int _localFieldCount) {
        super(_bindingComponent, _root, Math.max(_localFieldCount, 2));
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }
}
