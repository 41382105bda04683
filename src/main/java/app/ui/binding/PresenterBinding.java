/*
 * Abstract data-binding base whose only state is the production category item variable. The
 * subclass supplies the component, root view and local field count.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.production.ProductionCategoryItem;

public abstract class PresenterBinding extends ViewDataBinding {
    public ProductionCategoryItem viewModel;

    public PresenterBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
