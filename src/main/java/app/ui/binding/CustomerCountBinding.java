package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.receipt.ReceiptDetailFragment;
import app.receipt.ReceiptViewModel;

/**
 * Base of the receipt's customer count row: the subclass finds its views itself; this holds the
 * receipt detail fragment and the receipt view model it binds.
 */
public abstract class CustomerCountBinding extends ViewDataBinding {
    public ReceiptDetailFragment fragment;
    public ReceiptViewModel viewModel;

    public CustomerCountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFragment(ReceiptDetailFragment fragment);

    public abstract void setViewModel(ReceiptViewModel viewModel);
}
