/*
 * Holds the name text plus the department and listener variables used by the card subclass.
 * Passing 1 to the superclass reserves the single observable slot used for the restaurant-active
 * LiveData.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.departments.ProductionDepartmentListener;
import mk.ebar.management.data.model.ProductionDepartment;

public abstract class ProductionDepartmentCardBindingBase extends ViewDataBinding {
    public ProductionDepartment productionDepartment;
    public ProductionDepartmentListener departmentListener;

    public ProductionDepartmentCardBindingBase(final DataBindingComponent _bindingComponent, View _root,
         final TextView nameText) {
        super(_bindingComponent, _root, 1);
        this.nameText = nameText;
    }
    public static final int DEFAULT_INDEX = 0;
    public final TextView nameText;

}
