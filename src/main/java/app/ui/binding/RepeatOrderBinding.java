/*
 * Binds a dialog of order again items: a list of orders with the view model's status adapter, a
 * confirm action that copies the chosen orders to receipts, and a button that closes the dialog.
 * Bits in mDirtyFlags are 0x1 for an orders value change, 0x2 for the fragment, 0x4 for the view
 * model and 0x8 for a full invalidation. The list is rebound for any of 0xd and the listeners only
 * for 0x8. Clicks arrive in _internalCallbackOnClick() by source id: 2 runs the copy flow on the
 * fragment's view model and 1 just dismisses the fragment.
 */
package app.ui.binding;

import android.os.BaseBundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.collections.CollectionUtils3;
import app.orders.OrderAgainItem;
import app.orders.OrderDialogFragment2;
import app.orders.OrderDialogViewModel;
import app.orders.OrderListAdapter2;
import app.orders.ReceiptLoadCoroutine;
import app.pos.CopyOrdersToReceiptsTask;
import app.pos.OrderViewModel;
import app.receipt3.BaseViewModel;
import app.ui.RecyclerViewBinderKt;
import callback.ClickCallback;
import app.util2.AppUtils;
import mk.ebar.management.data.model.EmployeeProfile;
import mk.ebar.management.data.model.Order;
import mk.ebar.management.data.model.RestaurantEmployee;

public final class RepeatOrderBinding extends ActionListBaseBinding implements ClickCallback.Listener {

    /**
     * Passed to mapBindings() so the view it lists fills slot 4 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131428265, 4);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    public final ImageButton actionButton4;
    // listeners
    public final ClickCallback firstCallback;
    public final ClickCallback secondCallback;

    public RepeatOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: root layout at 0, actionButton4 at 1, the list at 2, actionButton at 3 and
        // the entry from sViewsWithIds at 4.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private RepeatOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[3]
            , (RecyclerView) bindings[2]
            , 1
            );
        // Clears the binding tags mapBindings used to find these views.
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionButton4 = (ImageButton) bindings[1];
        this.actionButton4.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        // listeners
        firstCallback = new ClickCallback(this, 2);
        secondCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Id 14 stores the fragment directly. No view depends on it, so bit 0x2 is in no mask in
        // executeBindings(); the fragment is read again on each click.
        if (14 == variableId) {
            mPrimaryData = (OrderDialogFragment2) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(14);
            requestRebindInternal();
            return true;
        }
        if (16 == variableId) {
            setViewModel((OrderDialogViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 passes the 0xd mask, so a new view model makes the next pass re-read orders and
     * status and rebind the list.
     */
    public final void setViewModel(OrderDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the orders live data, with field id 0 marks bit 0x1; any other
        // change returns false.
        if (localFieldId == 0) {
            androidx.lifecycle.MutableLiveData viewModelOrders = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        OrderDialogViewModel viewModel = (OrderDialogViewModel) mViewModel;
        // 0xd keeps 0x1, 0x4 and 0x8. Example: after setVariable(14, ...) alone the flags are 0x2,
        // the mask gives 0, and neither the list nor the listeners are touched.
        long ordersDirtyFlags = 0xdL & dirtyFlags;
        // viewModel.status
        OrderListAdapter2 viewModelStatus;
        // viewModel.orders.getValue()
        List viewModelOrdersD;

        if (ordersDirtyFlags != 0L) {
                // viewModel.orders
                androidx.lifecycle.LiveData viewModelOrders;
                // The status adapter and the orders live data come from the same view model, so
                // both are null together when it is absent.
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.status;
                    // read viewModel.orders
                    viewModelOrders = viewModel.orders;
                } else {
                    viewModelOrders = null;
                    viewModelStatus = null;
                }
                // Registers the orders live data under local field id 0, the id onFieldChange() turns into bit
                // 0x1.
                updateLiveDataRegistration(0, viewModelOrders);

                // read viewModel.orders.getValue()
                viewModelOrdersD = viewModelOrders != null ? (List) viewModelOrders.getValue() : null;
        } else {
            viewModelOrdersD = null;
            viewModelStatus = null;
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            this.actionButton.setOnClickListener(this.firstCallback);
            this.actionButton4.setOnClickListener(this.secondCallback);
        }
        if (ordersDirtyFlags != 0L) {
            // A null list and adapter are passed on when no view model or orders value is present.
            RecyclerViewBinderKt.setupRecyclerView(this.itemList, viewModelOrdersD, viewModelStatus, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                OrderDialogFragment2 primaryData = (OrderDialogFragment2) mPrimaryData;
                BaseViewModel viewModel = (OrderDialogViewModel) mViewModel;
                // Each link from the fragment down to the profile value must be non-null; if any
                // is missing the click does nothing, not even a dismiss.
                if (primaryData != null && viewModel != null) {
                    // read viewModel.department
                    OrderViewModel viewModelDepartment = viewModel.getOrderViewModel();
                    if (viewModelDepartment != null) {
                        // read viewModel.department.profile
                        androidx.lifecycle.LiveData viewModelDepartmentProfile = viewModelDepartment.profile;
                        if (viewModelDepartmentProfile != null) {
                            // read viewModel.department.profile.getValue()
                            EmployeeProfile viewModelDepartmentProfileD = (EmployeeProfile) viewModelDepartmentProfile.getValue();
                            if (viewModelDepartmentProfileD != null) {
                                // read viewModel.department.profile.getValue()?.employee
                                RestaurantEmployee viewModelDepartmentProfileDEmployee = viewModelDepartmentProfileD.getEmployee();
                                // The items come from the fragment's own view model, which need
                                // not be the same object as this binding's mViewModel.
                                OrderDialogViewModel primaryDataViewModel = primaryData.getViewModel();
                                Iterable<? extends OrderAgainItem> primaryDataViewModelValueStatusItems = (Iterable) primaryDataViewModel.status.getItems();

                                // pair every order that has a positive quantity with that quantity
                                List<Pair<Order, Double>> orders = new ArrayList<>();
                                // Quantities that are null, zero, negative or NaN are skipped,
                                // since !(q > 0.0) is true for each. Example: quantities 2.0, 0.0,
                                // null and 1.5 give two pairs, kept in item order.
                                for (OrderAgainItem element : primaryDataViewModelValueStatusItems) {
                                    Pair<Order, Double> pair = null;
                                    Number quantity = (Double) element.getQuantity().getValue();
                                    if (quantity != null) {
                                        if (!(quantity.doubleValue() > 0.0)) {
                                            quantity = null;
                                        }
                                        if (quantity != null) {
                                            pair = new Pair<>(element.getOrder(), quantity.doubleValue());
                                        }
                                    }
                                    if (pair != null) {
                                        orders.add(pair);
                                    }
                                }

                                // With no positive quantities nothing is launched, but the dialog
                                // is still dismissed below.
                                if (!orders.isEmpty()) {
                                    BaseViewModel viewModelValue = primaryDataViewModel;
                                    // A profile with no employee passes a null employee id to the
                                    // task.
                                    Long employeeId = viewModelDepartmentProfileDEmployee != null ? Long.valueOf(viewModelDepartmentProfileDEmployee.getEmployeeId()) : null;
                                    OrderViewModel viewModelValueDepartment = viewModelValue.getOrderViewModel();
                                    AppUtils.launchNamed("repeatOrders", new CopyOrdersToReceiptsTask(orders, employeeId, viewModelValueDepartment, null));

                                    BaseBundle arguments = primaryData.getArguments();
                                    // Missing arguments or a false flag skip the receipt load.
                                    if (arguments != null && arguments.getBoolean("order_again_show_receipt")) {
                                        // The first pair, from the first item with a positive
                                        // quantity, supplies the receipt id loaded in the
                                        // fragment's lifecycle.
                                        Pair primaryOrder = (Pair) CollectionUtils3.firstOrNull(orders);
                                        if (primaryOrder != null) {
                                            Order order = (Order) primaryOrder.getFirst();
                                            if (order != null) {
                                                long receiptId = order.getReceiptId();
                                                AppUtils.launchInLifecycleAuto(primaryData, new ReceiptLoadCoroutine(primaryData, receiptId, null));
                                            }
                                        }
                                    }
                                }
                                // Runs whenever the profile value was present, whether or not any
                                // orders were copied.
                                primaryData.dismiss();
                            }
                        }
                    }
                }
                break;
            }
            // The close action needs only the fragment; with none set the click is ignored.
            case 1: {
                androidx.fragment.app.DialogFragment primaryData = (OrderDialogFragment2) mPrimaryData;
                if (primaryData != null) {
                    primaryData.dismiss();
                }
                break;
            }
        }
    }
}
