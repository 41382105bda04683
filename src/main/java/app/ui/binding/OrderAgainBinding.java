/*
 * Binds a ReceiptActionHandler and a CompletedOrdersFooterItem to a ConstraintLayout holding one
 * button. setVariable() and setOrder() store a value, set its dirty bit and request a rebind;
 * executeBindings() then takes and clears the bits under the lock and refreshes only the views
 * those bits touch. The handler's employee LiveData is observed as local field 0, so a new
 * employee value sets bit 1 through onFieldChange() and re-runs the enable step.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import callback.ClickCallback;
import app.orders.OrderViews;
import app.receipt.CompletedOrdersFooterItem;
import app.receipt.ReceiptActionHandler;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import mk.ebar.management.data.model.OrderStatus;
import mk.ebar.management.data.model.RestaurantEmployee;

public final class OrderAgainBinding extends OrderAgainBindingBase implements ClickCallback.Listener {
    public final ClickCallback orderAgainClickCallback;
    /**
     * Bit 1 is the employee LiveData, bit 2 the handler, bit 4 the footer item and bit 8 the
     * initial pass.
     */
    public long dirtyFlags;
    public final ConstraintLayout orderAgainLayout;
    public OrderAgainBinding(DataBindingComponent component, View view) {
        // mapBindings returns two views: index 0 is the root ConstraintLayout and index 1 is the
        // button.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private OrderAgainBinding(DataBindingComponent component, View view, Object[] binds) {
        super(component, view, (Button) binds[1]);
        // Set to all ones first; the closing invalidateAll() replaces it with bit 8.
        dirtyFlags = -1L;

        OrderAgainBinding.this.orderAgainButton.setTag(null);
        this.orderAgainLayout = (ConstraintLayout) binds[0];
        this.orderAgainLayout.setTag(null);
        this.setRootTag(view);
        this.orderAgainClickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        ReceiptActionHandler handler = actionHandler;
        CompletedOrdersFooterItem footerItem = this.footerItem;

        // The handler and footer item are read at tap time, and both must be set; otherwise the
        // tap is ignored.
        if (handler != null && footerItem != null) {
            handler.onOrderAgainClick(footerItem.getOrders());
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReceiptActionHandler handler = actionHandler;
        CompletedOrdersFooterItem footerItem = this.footerItem;
        LiveData<RestaurantEmployee> liveData = null;
        // Mask 11 is bits 1, 2 and 8: a new employee value, a new handler or the first pass. For
        // example, dirty 2 gives 2, so the LiveData is re-registered and the enabled state
        // recomputed.
        long handlerEnabled = dirtyFlags & 11L;
        boolean allowed = false;

        if (handlerEnabled != 0L) {
            if (handler != null) {
                liveData = handler.getEmployee();
            }
            // liveData is handed over as local field 0 even when it is null. onFieldChange() answers field 0
            // by setting bit 1.
            this.updateLiveDataRegistration(0, liveData);
            // the button is enabled only while an employee is present
            Object obj = liveData != null ? (RestaurantEmployee) liveData.getValue() : null;
            allowed = obj != null;
        }
        // Mask 12 is bits 4 and 8, so only a new footer item or the first pass re-reads the
        // status; dirty 1 gives 0 and leaves the tint alone.
        long status = dirtyFlags & 12L;
        OrderStatus orderStatus = null;
        if (status != 0L) {
            if (footerItem != null) {
                orderStatus = footerItem.getStatus();
            }
        }
        // The click listener is attached once, on the initial pass.
        if ((dirtyFlags & 8L) != 0L) {
            this.orderAgainButton.setOnClickListener(this.orderAgainClickCallback);
        }
        if (handlerEnabled != 0L) {
            this.orderAgainButton.setEnabled(allowed);
        }
        if (status != 0L) {
            OrderViews.tintByStatus(this.orderAgainLayout, orderStatus);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object fieldValue, int fieldIndex) {
        // Only local field 0 with a second argument of 0 marks the employee dirty; any other
        // combination returns false and causes no rebind.
        if (fieldId == 0) {
            LiveData employee = (LiveData) fieldValue;
            if (fieldIndex == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int varId, Object value) {
        if (4 == varId) {
            actionHandler = (ReceiptActionHandler) value;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            requestRebindInternal();
            return true;
        }
        if (7 == varId) {
            setOrder((CompletedOrdersFooterItem) value);
            return true;
        }
        return false;
    }

    public final void setOrder(CompletedOrdersFooterItem order) {
        this.footerItem = order;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebindInternal();
    }
}
