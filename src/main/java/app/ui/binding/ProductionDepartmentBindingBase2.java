/*
 * Base for bindings driven by a ProductionCategoryDepartment model; the subclass supplies the
 * observable slot count and binds the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.production.ProductionCategoryDepartment;

public abstract class ProductionDepartmentBindingBase2 extends ViewDataBinding {
    public ProductionCategoryDepartment viewModel;

    public ProductionDepartmentBindingBase2(final Object _bindingComponent, View _root, final int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static final int DEFAULT_INDEX = 0;

}
