/*
 * Binds a production department card. The name text shows the department's localized name, and it
 * is enabled, focusable and clickable only while the listener's isRestaurantActive LiveData holds
 * true. Bit 0x1 marks a LiveData change, 0x2 the listener, 0x4 the department and 0x8 a full
 * refresh. Mask 11 (0x1|0x2|0x8) drives the enabled state and mask 12 (0x4|0x8) drives the text. A
 * tap calls onItemClick on the listener with the current department.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import callback.ClickCallback;
import app.departments.ProductionDepartmentListener;
import mk.ebar.management.data.model.ProductionDepartment;
import mk.ebar.management.data.model.TranslatableModel;

public final class ProductionDepartmentCardBinding extends ProductionDepartmentCardBindingBase implements ClickCallback.Listener {
    public long dirtyFlags = -1L;
    public final ClickCallback clickListener;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ProductionDepartmentListener departmentListener = this.departmentListener;
        final TranslatableModel productionDepartment = this.productionDepartment;
        boolean reference = false;
        // The LiveData is fetched again whenever the listener changes, so slot 0 always observes
        // the current listener's LiveData.
        if ((dirtyFlags & ((11L
        ))) != 0) {
            LiveData<Boolean> restaurantActive = null;
            if (departmentListener != null) {
                restaurantActive = departmentListener.isRestaurantActive();
            }
            // Registers the LiveData in slot 0 so its changes reach onFieldChange; a null value
            // drops any earlier observation.
            this.updateLiveDataRegistration(0, restaurantActive);

            // safeUnbox turns null into false, so with no listener, no LiveData or no value yet,
            // the name stays disabled and cannot be clicked.
            reference = ViewDataBinding.safeUnbox(restaurantActive != null ? restaurantActive.getValue() : null);
        }
        String localizedName = null;
        if ((dirtyFlags & ((12L
        ))) != 0) {
            if (productionDepartment != null) {
                // read productionDepartment.localizedName
                localizedName = productionDepartment.getLocalizedName();
            }

        }
        // Example: the LiveData emits true and onFieldChange sets 0x1. On the next pass 1 & 11 = 1
        // enables the name, while 1 & 12 = 0 leaves its text alone.
        if ((dirtyFlags & 11L) != 0) {
            this.nameText.setEnabled(reference);
            this.nameText.setFocusable(reference);
            // Attaches the click listener and sets the clickable state from the same flag as the
            // enabled state.
            ViewBindingAdapter.setOnClick(this.nameText, clickListener, reference);
        }
        if ((dirtyFlags & 12L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, localizedName);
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
            this.dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDepartmentListenerOnRestaurantActive((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDepartmentListenerOnRestaurantActive(LiveData<Boolean> DepartmentListenerOnRestaurantActive, int fieldId) {
        // LiveData changes arrive with field id 0; returning true tells the library to schedule a
        // pass.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 4 is the listener and id 7 the department; unknown ids return false.
        if (4 == variableId) {
            this.departmentListener = (ProductionDepartmentListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            this.requestRebind();
            return true;
        }
        if (7 == variableId) {
            setProductionDepartment((ProductionDepartment) variable);
            return true;
        }
        return false;
    }

    public final void setProductionDepartment(ProductionDepartment ProductionDepartment) {
        this.productionDepartment = ProductionDepartment;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        this.requestRebind();
    }

    public ProductionDepartmentCardBinding(final DataBindingComponent _bindingComponent, final View _root) {
        // Two slots are mapped: the card root and the name text.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, null, null));
    }

    private ProductionDepartmentCardBinding(final DataBindingComponent _bindingComponent, final View _root,
            final Object[] bindings) {
        super(_bindingComponent, _root, (TextView) bindings[1]
            );
        ((CardView) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.setRootTag(_root);
        this.clickListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final ProductionDepartmentListener departmentListener = this.departmentListener;
        final ProductionDepartment productionDepartment = this.productionDepartment;

        // With no listener the tap is dropped; the department may be null.
        if (departmentListener != null) {
            departmentListener.onItemClick(callbackArg_0, productionDepartment);
        }
    }

}
