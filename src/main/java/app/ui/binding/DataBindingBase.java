package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.restaurant.tasks.BillingSettingsViewModel;

/**
 * Base of the restaurant billing settings form: the subclass finds its views itself; this holds the billing view model it binds.
 * The settings list inflates the form as content_kitchen, typed by the form's first-commit base ContentKitchenBinding.
 */
public abstract class DataBindingBase extends ContentKitchenBinding {

    public BillingSettingsViewModel viewModel;

    public DataBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
