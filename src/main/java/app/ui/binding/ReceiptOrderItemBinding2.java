/*
 * Binds one receipt order row to a ReceiptActionHandler (orderHandler) and to an
 * OrderGroupItemCompleteItem (employeeHandler) that supplies the ReceiptOrder. It observes the
 * handler's employee LiveData and fills the progress bar, price and quantity from the order, then
 * gives the order, the employee and the handler's repository to OrderViews to fill and wire
 * optionView. Dirty bits are 0x1 employee changed, 0x2 new orderHandler, 0x4 new employeeHandler
 * and 0x8 the initial bind. A click on optionView reports the order that is current at click time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.orders.OrderViews;
import app.orders.PriceTextFormatter;
import app.pos.OrderViewModel;
import app.receipt.OrderGroupItemCompleteItem;
import app.receipt.ReceiptActionHandler;
import callback.ClickCallback;
import app.util2.ViewBindingsKt;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import mk.ebar.management.data.model.Order;
import mk.ebar.management.data.model.ReceiptOrder;
import mk.ebar.management.data.model.RestaurantEmployee;

public final class ReceiptOrderItemBinding2 extends ReceiptActionBindingBase implements ClickCallback.Listener {

    public long dirtyFlags = -1L;
    public final ProgressBar progressBar;
    public final TextView optionView;
    public final TextView priceView;
    public final TextView quantityView;
    public final ClickCallback clickCallback;

    public ReceiptOrderItemBinding2(DataBindingComponent bindingComponent, View view) {
        // Five views are collected through their binding tags, with no view-id map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private ReceiptOrderItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1);
        ((LinearLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.optionView = (TextView) bindings[2];
        this.optionView.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        this.quantityView = (TextView) bindings[4];
        this.quantityView.setTag(null);
        setRootTag(view);
        // The single click callback uses source id 1, and _internalCallbackOnClick handles every
        // id the same way.
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The click needs both handlers and a non-null ReceiptOrder; the order is read again at
        // click time rather than taken from the last bind.
        ReceiptActionHandler orderHandler = this.orderHandler;
        OrderGroupItemCompleteItem employeeHandler = this.employeeHandler;
        if (orderHandler != null && employeeHandler != null) {
            ReceiptOrder receiptOrder = employeeHandler.getOrder();
            if (receiptOrder != null) {
                orderHandler.onItemOptionClick(receiptOrder.getOrder());
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        // Takes and clears the flags under the lock so changes during the pass schedule another
        // pass.
        synchronized (this) { dirtyFlagsLocal = dirtyFlags; dirtyFlags = 0; }
        final ReceiptActionHandler orderHandler = this.orderHandler;
        final OrderGroupItemCompleteItem employeeHandler = this.employeeHandler;

        RestaurantEmployee employee = null;
        boolean orderNumZero = false;
        double quantity = 0;
        Order order = null;
        double pricePerItem = 0;
        OrderViewModel posRepository = null;
        // Mask 0xf covers every bit; the employee LiveData and repository are read fresh from
        // orderHandler on each pass.
        if ((dirtyFlagsLocal & 0xfL) != 0) {
            LiveData<RestaurantEmployee> employeeLiveData = null;
            if (orderHandler != null) {
                employeeLiveData = orderHandler.getEmployee();
                posRepository = orderHandler.getPosRepository();
            }
            // Slot 0 routes changes of the employee to onFieldChange; null stops observing the
            // previous LiveData.
            updateLiveDataRegistration(0, employeeLiveData);

            ReceiptOrder receiptOrder = null;
            if (employeeHandler != null) {
                receiptOrder = employeeHandler.getOrder();
            }

            if (employeeLiveData != null) {
                employee = employeeLiveData.getValue();
            }

            if (receiptOrder != null) {
                order = receiptOrder.getOrder();
            }
            // Mask 0xc (new employeeHandler or initial bind) covers the order-derived values; a
            // new orderHandler or employee alone leaves them unchanged.
            if ((dirtyFlagsLocal & 0xcL) != 0) {
                // orderNum stays 0 when there is no order, so a missing order also shows the
                // progress bar.
                int orderNum = 0;
                if (order != null) {
                    orderNum = order.getOrderNum();
                    quantity = order.getQuantity();
                }

                // the progress bar is shown while the order has no number yet
                orderNumZero = orderNum == 0;

                if (receiptOrder != null) {
                    // With no ReceiptOrder the price stays 0.
                    pricePerItem = receiptOrder.calcPricePerItem();
                }
            }
        }
        if ((dirtyFlagsLocal & 0xcL) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.progressBar, orderNumZero);
            PriceTextFormatter.setAmountOrHide(this.priceView, pricePerItem);
            ViewBindingsKt.setNumberText(this.quantityView, quantity);
        }
        if ((dirtyFlagsLocal & 0x8L) != 0) {
            // The click listener is attached once, on the initial bind.
            this.optionView.setOnClickListener(clickCallback);
        }
        if ((dirtyFlagsLocal & 0xfL) != 0) {
            // The description is rebuilt on any change, since it uses the order, the employee and
            // the repository.
            OrderViews.setOrderDescription(this.optionView, order, employee, posRepository);
        }
        if ((dirtyFlagsLocal & 0xeL) != 0) {
            // Mask 0xe leaves out 0x1, so the actions do not change when only the employee does.
            OrderViews.setupOrderActions(this.optionView, order, orderHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8, replacing pending bits; every mask includes 0x8, so a full pass
            // follows.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the employee, is observed, and only fieldId 0 marks it dirty.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 4 sets orderHandler and id 7 employeeHandler; any other id returns false.
        if (4 == variableId) {
            this.orderHandler = (ReceiptActionHandler) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
        if (7 == variableId) {
            setEmployeeHandler((OrderGroupItemCompleteItem) variable);
            return true;
        }
        return false;
    }

    public final void setEmployeeHandler(OrderGroupItemCompleteItem employeeHandler) {
        // The field is set before the bit so the next pass reads the new item.
        this.employeeHandler = employeeHandler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
