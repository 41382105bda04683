/*
 * Binds the production orders screen: the orders list gets the view model's orders with the
 * activity's adapter, and the empty view shows the localized name of the department profile.
 * Setters for the activity (bit 0x4) and view model (0x8), and observers for the profile (0x1) and
 * orders (0x2) live data, OR bits into mDirtyFlags and schedule a rebind; invalidateAll() uses
 * 0x10. executeBindings() snapshots the bits and rebinds the list for any of 0x1e and the text for
 * any of 0x19. It re-registers each live data it reads, so later value changes come back through
 * onFieldChange().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.database.SwitchableLiveData;
import app.orders.EventsAdapter;
import app.receipt3.OrdersViewModel;
import app.ui.RecyclerViewBinderKt;
import mk.ebar.management.data.model.ProductionDepartment;
import mk.ebar.management.data.model.TranslatableModel;
import mk.ebar.management.ui.pos.ProductionOrdersActivity;
import mk.ebar.management.ui.views.MultiStateTextButton;

public final class ProductionOrdersBinding2 extends ProductionOrdersBinding {

    /**
     * Receives views already found by the caller and hands them to the base; mDirtyFlags starts at
     * 0 here, so nothing is pending until a setter or invalidateAll() runs.
     */
    public ProductionOrdersBinding2(androidx.databinding.DataBindingComponent component, View view, MultiStateTextButton multiStateTextButton, RecyclerView recyclerView, CoordinatorLayout coordinatorLayout, TextView textView, Toolbar toolbar) {
        super(component, view, multiStateTextButton, recyclerView, coordinatorLayout, textView, toolbar);
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131428371, 3);
        sViewsWithIds.put(2131427798, 4);
        sViewsWithIds.put(2131428336, 5);
        sViewsWithIds.put(2131428011, 6);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because 0x10 falls inside every mask
                // executeBindings() tests, so both views are rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Id 14 must be a ProductionOrdersActivity and 16 an OrdersViewModel, or the cast throws;
        // every other id returns false.
        if (14 == variableId) {
            setActivity((ProductionOrdersActivity) variable);
            return true;
        }
        if (16 == variableId) {
            setOrdersViewModel((OrdersViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 lies only in the 0x1e mask, so a new activity rebinds the list with its adapter but
     * leaves the empty view text and the profile registration untouched.
     */
    @Override
    public final void setActivity(ProductionOrdersActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        requestRebindInternal();
    }

    /**
     * Bit 0x8 lies in both masks, so a new view model makes the next pass re-read and re-register
     * both the profile and the orders and rebind both views.
     */
    @Override
    public final void setOrdersViewModel(OrdersViewModel ordersViewModel) {
        this.ordersViewModel = ordersViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the department profile and 1 the orders, the same ids passed to updateLiveDataRegistration() in
        // executeBindings(). Only field id 0 of either sets a bit; anything else returns false.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                androidx.lifecycle.LiveData ordersViewModelOrders = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                        return true;
                    }
                }
            }
            return false;
        }
        SwitchableLiveData ordersViewModelDepartmentProfile = (SwitchableLiveData) object;
        return onChangeDepartmentProfile(fieldId);
    }

    /**
     * Handles local field 0; only field id 0 sets bit 0x1, so the next pass refreshes the empty
     * view text.
     */
    public final boolean onChangeDepartmentProfile(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a bit set while executeBindings() runs is kept for the next
            // pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        // activity
        ProductionOrdersActivity activity = this.activity;
        // ordersViewModel
        OrdersViewModel ordersViewModel = this.ordersViewModel;
        // 0x1e keeps 0x2, 0x4, 0x8 and 0x10. Example: an orders value change gives 0x2, which
        // passes 0x1e but not 0x19, so only the list is rebound; a profile change gives 0x1, which
        // passes only 0x19 and changes just the text.
        long ordersDirtyFlags = 0x1eL & dirtyFlags;
        // activity.adapter
        EventsAdapter activityAdapter = ordersDirtyFlags != 0L && activity != null ? activity.adapter : null;
        // ordersViewModel.department.profile.getValue()?.localizedName
        String ordersViewModelDepartmentProfileDLocalizedName;
        // ordersViewModel.orders.getValue()
        List ordersViewModelOrdersD;

        // 0x1f covers all five bits, so any pending change enters this block; with no bits at all
        // both values fall back to null.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // The profile is read only when its value, the view model, or a full invalidation is
            // pending.
            if ((dirtyFlags & 0x19L) != 0L) {
                // ordersViewModel.department.profile
                androidx.lifecycle.LiveData ordersViewModelDepartmentProfile;
                if (ordersViewModel != null) {
                    // read ordersViewModel.department.profile
                    // (the "profile" in these names is the display's department, ProductionViewModel.departments)
                    ordersViewModelDepartmentProfile = ordersViewModel.getDepartment().getDepartments();
                } else {
                    ordersViewModelDepartmentProfile = null;
                }
                // 0 here is the local field id that onFieldChange() maps to bit 0x1.
                updateLiveDataRegistration(0, ordersViewModelDepartmentProfile);

                // ordersViewModel.department.profile.getValue()
                TranslatableModel ordersViewModelDepartmentProfileD;
                if (ordersViewModelDepartmentProfile != null) {
                    // read ordersViewModel.department.profile.getValue()
                    ordersViewModelDepartmentProfileD = (ProductionDepartment) ordersViewModelDepartmentProfile.getValue();
                } else {
                    ordersViewModelDepartmentProfileD = null;
                }

                // A missing view model, live data or profile value leaves the name null, and that
                // null is what setText() receives.
                if (ordersViewModelDepartmentProfileD != null) {
                    // read ordersViewModel.department.profile.getValue()?.localizedName
                    ordersViewModelDepartmentProfileDLocalizedName = ordersViewModelDepartmentProfileD.getLocalizedName();
                } else {
                    ordersViewModelDepartmentProfileDLocalizedName = null;
                }
            } else {
                ordersViewModelDepartmentProfileDLocalizedName = null;
            }
            if (ordersDirtyFlags != 0L) {
                // ordersViewModel.orders
                androidx.lifecycle.LiveData ordersViewModelOrders;
                if (ordersViewModel != null) {
                    // read ordersViewModel.orders
                    ordersViewModelOrders = ordersViewModel.getOrders();
                } else {
                    ordersViewModelOrders = null;
                }
                // 1 here is the local field id that onFieldChange() maps to bit 0x2.
                updateLiveDataRegistration(1, ordersViewModelOrders);

                if (ordersViewModelOrders != null) {
                    // read ordersViewModel.orders.getValue()
                    ordersViewModelOrdersD = (List) ordersViewModelOrders.getValue();
                } else {
                    ordersViewModelOrdersD = null;
                }
            } else {
                ordersViewModelOrdersD = null;
            }
        } else {
            ordersViewModelOrdersD = null;
            ordersViewModelDepartmentProfileDLocalizedName = null;
        }
        if (ordersDirtyFlags != 0L) {
            // The list and the adapter may both be null here, when the view model, the orders
            // value or the activity is missing.
            RecyclerViewBinderKt.setupRecyclerView(this.ordersList, ordersViewModelOrdersD, activityAdapter, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyView, ordersViewModelDepartmentProfileDLocalizedName);
        }
    }
}
