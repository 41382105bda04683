/*
 * Binds one receipt order row (name, price, quantity, an option button, and minus and plus
 * buttons) to a ReceiptActionHandler and a ReceiptOrder. The handler's getEmployee() LiveData is
 * observed in slot 0. Whether it holds an employee decides whether the row's controls are
 * focusable, clickable and visible. Five ClickCallbacks with ids 1 to 5 route into
 * _internalCallbackOnClick, which forwards the row's Order to the handler, and each click does
 * nothing while the handler or the order is missing. Setters and the LiveData callback OR bits
 * into pendingFlags, and executeBindings refreshes only the views whose masks match.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.orders.OrderViews;
import app.orders.PriceTextFormatter;
import app.pos.OrderViewModel;
import app.receipt.ReceiptActionHandler;
import callback.ClickCallback;
import app.util2.ViewBindingsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import mk.ebar.management.data.model.Order;
import mk.ebar.management.data.model.ReceiptOrder;
import mk.ebar.management.data.model.RestaurantEmployee;

/**
 * Dirty bits: 1 employee LiveData, 2 action handler, 4 receipt order, 8 full rebind set by invalidateAll().
 */
public final class ReceiptOrderItemBinding3 extends AbstractReceiptOrderBinding implements ClickCallback.Listener {
  // dirty flags
  public long pendingFlags = -1L;

  // views
  public final TextView nameView;
  public final TextView priceView;
  public final TextView quantityView;
  public final ImageButton optionButton;
  public final Button minusButton;
  public final Button plusButton;

  // listeners
  public final ClickCallback plusListener;
  public final ClickCallback minusListener;
  public final ClickCallback optionListener;
  public final ClickCallback quantityListener;
  public final ClickCallback removeListener;

  public ReceiptOrderItemBinding3(DataBindingComponent bindings, View root) {
    // No id map is passed, so all seven views, indexes 0 to 6, are found through the layout's
    // binding tags.
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 7, null, null));
  }

  private ReceiptOrderItemBinding3(DataBindingComponent bindings, View root, Object[] views) {
    // One observed-field slot, used for the employee LiveData.
    super(bindings, root, 1);
    ((LinearLayout) views[0]).setTag(null);
    this.nameView = (TextView) views[1];
    this.nameView.setTag(null);
    this.priceView = (TextView) views[2];
    this.priceView.setTag(null);
    this.quantityView = (TextView) views[3];
    this.quantityView.setTag(null);
    this.optionButton = (ImageButton) views[4];
    this.optionButton.setTag(null);
    this.minusButton = (Button) views[5];
    this.minusButton.setTag(null);
    this.plusButton = (Button) views[6];
    this.plusButton.setTag(null);
    setRootTag(root);
    // Each id here picks the case of the same number in _internalCallbackOnClick: 5 plus, 4 minus,
    // 3 option button, 2 quantity long click, 1 name click.
    this.plusListener = new ClickCallback(this, 5);
    this.minusListener = new ClickCallback(this, 4);
    this.optionListener = new ClickCallback(this, 3);
    this.quantityListener = new ClickCallback(this, 2);
    this.removeListener = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // Each case reads the two variables at click time, so values set after the last bind are
    // already used.
    switch (sourceId) {
      case 5: {
        ReceiptActionHandler itemState = this.itemState;
        ReceiptOrder receiptOrder = this.receiptOrder;
        if (itemState != null && receiptOrder != null) {
          // Passes true here and false in case 4. The same handler method serves both buttons.
          itemState.changeQuantity(view, receiptOrder.getOrder(), true);
        }
        break;
      }
      case 4: {
        ReceiptActionHandler itemState = this.itemState;
        ReceiptOrder receiptOrder = this.receiptOrder;
        if (itemState != null && receiptOrder != null) {
          itemState.changeQuantity(view, receiptOrder.getOrder(), false);
        }
        break;
      }
      case 3: {
        ReceiptActionHandler itemState = this.itemState;
        ReceiptOrder receiptOrder = this.receiptOrder;
        if (itemState != null) {
          // The repository comes from the handler. If it or the order is null, nothing is sent.
          OrderViewModel posRepository = itemState.getPosRepository();
          if (posRepository != null && receiptOrder != null) {
            posRepository.sendOrder(receiptOrder.getOrder());
          }
        }
        break;
      }
      case 2: {
        ReceiptActionHandler itemState = this.itemState;
        ReceiptOrder receiptOrder = this.receiptOrder;
        if (itemState != null && receiptOrder != null) {
          Order order = receiptOrder.getOrder();
          // The root view's context is passed so the handler can open UI from it.
          itemState.onItemQuantityClick(getRoot().getContext(), order);
        }
        break;
      }
      case 1: {
        ReceiptActionHandler itemState = this.itemState;
        ReceiptOrder receiptOrder = this.receiptOrder;
        if (itemState != null && receiptOrder != null) {
          itemState.onItemOptionClick(receiptOrder.getOrder());
        }
        break;
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.pendingFlags;
      this.pendingFlags = 0L;
    }
    ReceiptActionHandler itemState = this.itemState;
    ReceiptOrder receiptOrder = this.receiptOrder;
    // 0xf covers every bit: employee (1), handler (2), order (4) and full rebind (8).
    long bindFlags = 0xfL & dirtyFlags;
    double quantity = 0.0;
    boolean hasEmployee = false;
    Double pricePerItem = null;
    Order order = null;
    OrderViewModel posRepository;
    RestaurantEmployee employee;
    if (bindFlags != 0L) {
      LiveData<RestaurantEmployee> employeeLiveData;
      if (itemState != null) {
        employeeLiveData = itemState.getEmployee();
        posRepository = itemState.getPosRepository();
      } else {
        employeeLiveData = null;
        posRepository = null;
      }
      // Slot 0 is re-registered on every pass, following whichever handler is current. A null
      // handler unregisters it.
      updateLiveDataRegistration(0, employeeLiveData);
      if (receiptOrder != null) {
        order = receiptOrder.getOrder();
      } else {
        order = null;
      }
      if (employeeLiveData != null) {
        employee = employeeLiveData.getValue();
      } else {
        employee = null;
      }
      // hasEmployee is only computed when a 0xb bit is set. The enable block below runs under the
      // same mask, so the default false is never applied to the views.
      if ((dirtyFlags & 0xbL) != 0L && employee != null) {
        hasEmployee = true;
      }
      if ((dirtyFlags & 0xcL) != 0L && order != null) {
        // Price and quantity are only read for passes carrying bit 4 or 8. Otherwise they keep
        // null and 0.0, but those values are not shown either.
        pricePerItem = order.calcPricePerItem(0.0);
        quantity = order.getQuantity();
      }
    } else {
      employee = null;
      posRepository = null;
      // Clears pricePerItem so nothing stale is carried when no bit is set.
      pricePerItem = null;
    }
    // actions are only available while an employee is signed in
    if ((0xbL & dirtyFlags) != 0L) {
      this.nameView.setFocusable(hasEmployee);
      // The library setOnClick attaches the listener and sets clickability from the flag. With
      // hasEmployee false the name view therefore stops responding.
      androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.nameView, this.removeListener, hasEmployee);
      this.quantityView.setClickable(hasEmployee);
      this.quantityView.setFocusable(hasEmployee);
      this.quantityView.setLongClickable(hasEmployee);
      ViewBindingsKt.setViewVisible(this.optionButton, hasEmployee);
      this.minusButton.setFocusable(hasEmployee);
      androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.minusButton, this.minusListener, hasEmployee);
      this.plusButton.setFocusable(hasEmployee);
      androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.plusButton, this.plusListener, hasEmployee);
    }
    if (bindFlags != 0L) {
      // Runs on any bit, because the description depends on order, employee and repository alike.
      OrderViews.setOrderDescription(this.nameView, order, employee, posRepository);
    }
    if ((0xeL & dirtyFlags) != 0L) {
      // Mask 0xe leaves out the employee bit, so sign-in changes do not rebuild the order actions.
      OrderViews.setupOrderActions(this.nameView, order, itemState);
    }
    if ((dirtyFlags & 0xcL) != 0L) {
      // Example: with no order set, pricePerItem is null and quantity is 0.0 when bit 4 or 8
      // triggers this block.
      PriceTextFormatter.setAmountOrHide(this.priceView, pricePerItem);
      ViewBindingsKt.setNumberText(this.quantityView, quantity);
    }
    if ((dirtyFlags & 8L) != 0L) {
      // Both listeners are attached only on a full rebind. They read itemState and receiptOrder
      // when clicked.
      ViewBindingsKt.setLongClickListener(this.quantityView, this.quantityListener);
      this.optionButton.setOnClickListener(this.optionListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.pendingFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns 8, which lies in masks 0xf, 0xb, 0xe and 0xc and in the listener check, so every
      // view is refreshed.
      this.pendingFlags = 8L;
    }
    requestRebindInternal();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists. An employee change sets bit 1, which refreshes the enabled state and the
    // description.
    if (localFieldId == 0) {
      LiveData employeeLiveData = (LiveData) object;
      if (fieldId == 0) {
        synchronized (this) {
          this.pendingFlags |= 1L;
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Id 4 stores itemState and sets bit 2. That bit lies in masks 0xf, 0xb and 0xe but not 0xc,
    // so price and quantity are left as they are.
    if (4 == variableId) {
      this.itemState = (ReceiptActionHandler) variable;
      synchronized (this) {
        this.pendingFlags |= 2L;
      }
      notifyPropertyChanged(4);
      requestRebindInternal();
      return true;
    }
    // Id 7 goes through setReceiptOrder. Any other id returns false.
    if (7 == variableId) {
      setReceiptOrder((ReceiptOrder) variable);
      return true;
    }
    return false;
  }

  /**
   * Bit 4 lies in masks 0xf, 0xe and 0xc. A new order refreshes the description, actions, price
   * and quantity, but not the employee-driven enabled state.
   */
  public final void setReceiptOrder(ReceiptOrder receiptOrder) {
    this.receiptOrder = receiptOrder;
    synchronized (this) {
      this.pendingFlags |= 4L;
    }
    notifyPropertyChanged(7);
    requestRebindInternal();
  }
}
