/*
 * Binds a category row: a text shows the category's localized name, and a spinner lists the view
 * model's available departments with its effective selection chosen. One variable drives it: id 7
 * stores the ProductionCategoryDepartment and sets bit 0x1, while invalidateAll sets 0x2. Mask 3
 * covers both bits, so every pass updates both views. No observables are registered.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

import app.production.ProductionCategoryDepartment;
import app.util2.ViewBindingsKt;
import mk.ebar.management.data.model.ProductionDepartment;
import mk.ebar.management.data.model.TranslatableModel;

public final class ProductionDepartmentSpinnerBinding extends ProductionDepartmentBindingBase2 {
    /**
     * Overwritten with 0x2 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ProductionCategoryDepartment viewModel = this.viewModel;
        String localizedName = null;
        java.util.List reference = null;
        ProductionDepartment fluidEventCrossReferenceReference = null;
        TranslatableModel category = null;
        String name = null;
        if ((dirtyFlags & ((3L
        ))) != 0) {
            // The model's fields are read directly; a null model leaves the list, the selection
            // and the name null.
            if (viewModel != null) {
                // read viewModel.effectiveSelection
                fluidEventCrossReferenceReference = viewModel.effectiveSelection;
                // read viewModel.category
                category = viewModel.category;
                // read viewModel.availableDepartments
                reference = viewModel.availableDepartments;
                if (category != null) {
                    // read category.localizedName
                    name = category.getLocalizedName();
                }
            }

            // The name stays null when the category is null, so the text is then set to null.
            if (category != null) {
                // read category.localizedName
                localizedName = name;
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, localizedName);
            // The spinner helper receives the list, the selected department and the model itself.
            ViewBindingsKt.bindSpinnerGeneric(this.departmentSpinner, reference, fluidEventCrossReferenceReference, viewModel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags!= 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false.
        if (7 == variableId) {
            this.viewModel = (ProductionCategoryDepartment) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(7);
            this.requestRebind();
            return true;
        }
        return false;
    }

    public ProductionDepartmentSpinnerBinding(final DataBindingComponent _bindingComponent, final View _root
    ) {
        // Three slots are mapped: the root layout, the name text and the spinner.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, null, null));
    }

    private ProductionDepartmentSpinnerBinding(final DataBindingComponent _bindingComponent, final View _root,
            final Object[] bindings) {
        // The observable slot count is 0, so no observable is registered.
        super(_bindingComponent, _root, 0
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.departmentSpinner = (Spinner) bindings[2];
        this.departmentSpinner.setTag(null);
        this.setRootTag(_root);

        this.invalidateAll();
    }
    public final TextView nameText;

    public final Spinner departmentSpinner;

}
