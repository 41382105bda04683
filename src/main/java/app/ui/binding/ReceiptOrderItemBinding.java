/*
 * Binds one receipt order row: a name, a per-item price, a quantity and an option button, from a
 * ReceiptOrder and a ReceiptActionHandler. The handler's employee LiveData is observed in slot 0.
 * A non-null employee makes the name focusable and clickable and is passed to the description and
 * button helpers. Bit 0x1 marks an employee change, 0x2 the handler, 0x4 the order and 0x8 a full
 * refresh, and each group of views checks its own mask. A tap calls onItemOptionClick with the
 * inner Order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import callback.ClickCallback;
import app.orders.OrderViews;
import app.orders.PriceTextFormatter;
import app.pos.OrderViewModel;
import app.receipt.ReceiptActionHandler;
import app.util2.ViewBindingsKt;
import mk.ebar.management.data.model.Order;
import mk.ebar.management.data.model.ReceiptOrder;
import mk.ebar.management.data.model.RestaurantEmployee;

public final class ReceiptOrderItemBinding extends ReceiptOrderBinding2 implements ClickCallback.Listener {
    /**
     * All bits are set at first; the constructor's invalidateAll sets 8.
     */
    public long dirtyFlags = -1L;
    public final TextView nameText;
    public final TextView priceText;
    public final Button optionButton;
    public final TextView quantityText;
    public final ClickCallback clickListener;

    public ReceiptOrderItemBinding(final DataBindingComponent _bindingComponent, final View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, null, null));
    }

    private ReceiptOrderItemBinding(final DataBindingComponent _bindingComponent, final View _root,
            final Object[] bindings) {
        // One observable slot is reserved, for the employee LiveData.
        super(_bindingComponent, _root, 1);
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        this.optionButton = (Button) bindings[3];
        this.optionButton.setTag(null);
        this.quantityText = (TextView) bindings[4];
        this.quantityText.setTag(null);
        this.setRootTag(_root);
        this.clickListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReceiptActionHandler viewModel = this.viewModel;
        final ReceiptOrder order = this.order;
        RestaurantEmployee employee = null;
        Order order1 = null;
        Double _pricePerItem = null;
        double computeQuantity = 0;
        boolean isEditing = false;
        OrderViewModel orderViews = null;
        LiveData<RestaurantEmployee> employeeLiveData = null;
        // Mask 15 matches any bit, so the LiveData registration and the inner order are refreshed
        // on every pass.
        if ((dirtyFlags & ((15L
        ))) != 0) {
            if (viewModel != null) {
                employeeLiveData = viewModel.getEmployee();
                orderViews = viewModel.getPosRepository();
            }
            // Keeps slot 0 on the current handler's LiveData; a null one drops the earlier
            // observation.
            this.updateLiveDataRegistration(0, employeeLiveData);

            if (order != null) {
                order1 = order.getOrder();
            }
            if (employeeLiveData != null) {
                employee = employeeLiveData.getValue();
            }
            // Editing mode is simply having an employee; no handler, or no value yet, means false.
            isEditing = (employee != null);
            // Price and quantity are computed only for the order or full-refresh bits; with no
            // inner order they stay null and 0.
            if ((dirtyFlags & ((12L
            ))) != 0) {
                if (order1 != null) {
                    _pricePerItem = order1.calcPricePerItem(0.0);
                    computeQuantity = order1.getQuantity();
                }
            }
        }
        // Mask 11 excludes the order bit, so a new order alone does not change clickability.
        if ((dirtyFlags & 11L) != 0) {
            this.nameText.setFocusable(isEditing);
            ViewBindingAdapter.setOnClick(this.nameText, clickListener, isEditing);
        }
        // Example: the employee LiveData emits a value and sets 0x1. 1 & 15 refreshes the
        // description and the button, 1 & 14 = 0 skips setupOrderActions, and 1 & 12 = 0 skips
        // price and quantity.
        if ((dirtyFlags & ((15L
        ))) != 0) {
            OrderViews.setOrderDescription(this.nameText, order1, employee, orderViews);
            OrderViews.bindActionButton(this.optionButton, order1, isEditing, orderViews);
        }
        if ((dirtyFlags & 14L) != 0) {
            OrderViews.setupOrderActions(this.nameText, order1, viewModel);
        }
        if ((dirtyFlags & 12L) != 0) {
            PriceTextFormatter.setAmountOrHide(this.priceText, _pricePerItem);

            ViewBindingsKt.setNumberText(this.quantityText, computeQuantity);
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
            this.dirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderEmployee((LiveData<RestaurantEmployee>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderEmployee(LiveData<RestaurantEmployee> OrderEmployee, int fieldId) {
        // LiveData changes report field id 0; returning true asks for a pass.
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
        if (4 == variableId) {
            this.viewModel = (ReceiptActionHandler) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            this.requestRebind();
            return true;
        }
        if (7 == variableId) {
            setReceiptOrder((ReceiptOrder) variable);
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x4, notifies observers of id 7 and schedules a pass.
     */
    public final void setReceiptOrder(ReceiptOrder order) {
        this.order = order;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        this.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ReceiptActionHandler viewModel = this.viewModel;
        final ReceiptOrder order = this.order;

        // Both the handler and the order must be present; otherwise the tap is ignored.
        if (viewModel != null) {
            if (order != null)

            viewModel.onItemOptionClick(order.getOrder());
        }
    }
}
