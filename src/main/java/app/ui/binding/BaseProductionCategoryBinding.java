package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.production.ProductionCategoryItem;

/**
 * Base of a production category edit card: the subclass finds its views itself; this holds the
 * category item it binds.
 */
public abstract class BaseProductionCategoryBinding extends ViewDataBinding {
    public ProductionCategoryItem mViewModel;

    public BaseProductionCategoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
