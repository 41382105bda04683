package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.restaurant.tasks.BillingSettingsViewModel;

/**
 * Base of the restaurant billing settings form: the subclass finds its views itself; this holds the billing view model it binds.
 */
public abstract class DataBindingBase extends ViewDataBinding {

    public BillingSettingsViewModel viewModel;

    public DataBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
