/*
 * Binds one receipt line: name, price and quantity views, plus option, minus and plus controls,
 * with five click callbacks whose source ids select the action. The action handler supplies the
 * employee LiveData and a repository; the receipt order supplies the inner order whose price and
 * quantity are shown. Setting either variable, or an employee change, raises a dirty bit, and
 * executeBindings redoes only the views tied to the raised bits. Clicks read the handler and order
 * current at click time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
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

/**
 * Row for one receipt receiptOrder line. Slot 0 observes the handler's employee LiveData. Every control
 * except the price is enabled only while an employee is present.
 */
public final class ReceiptOrderItemBinding4
   extends AbstractReceiptOrderBinding
   implements ClickCallback.Listener
{
   /**
    * Each callback carries a fixed source id: option 1, remove 2, minus 3, quantity 4, plus 5.
    */
   public final ClickCallback minusListener;
   public final ClickCallback removeListener;
   public final ClickCallback plusListener;
   public final ClickCallback quantityListener;
   public final ClickCallback optionListener;
   public final TextView nameView;
   public final TextView priceView;
   public final ImageButton optionButton;
   public final Button minusButton;
   public final TextView quantityView;
   public final Button plusButton;
   /**
    * Bits: 1 employee value changed, 2 item handler set, 4 receiptOrder set, 8 full rebind. The
    * constructor's invalidateAll replaces the initial -1 with 8.
    */
   public long dirtyFlags = -1L;

   public ReceiptOrderItemBinding4(DataBindingComponent bindingComponent, View root)
   {
      // One observable slot is reserved, and it holds the employee LiveData.
      super(bindingComponent, root, 1);
      // Indexes 1 to 6 are the name, price, option button, minus button, quantity and plus button;
      // index 0 is the root row.
      Object[] bindings = mapBindings(bindingComponent, root, 7, null, null);
      ((LinearLayout) bindings[0]).setTag(null);
      this.nameView = (TextView) bindings[1];
      this.nameView.setTag(null);
      this.priceView = (TextView) bindings[2];
      this.priceView.setTag(null);
      this.optionButton = (ImageButton) bindings[3];
      this.optionButton.setTag(null);
      this.minusButton = (Button) bindings[4];
      this.minusButton.setTag(null);
      this.quantityView = (TextView) bindings[5];
      this.quantityView.setTag(null);
      this.plusButton = (Button) bindings[6];
      this.plusButton.setTag(null);
      setRootTag(root);
      this.minusListener = new ClickCallback(this, 3);
      this.removeListener = new ClickCallback(this, 2);
      this.plusListener = new ClickCallback(this, 5);
      this.quantityListener = new ClickCallback(this, 4);
      this.optionListener = new ClickCallback(this, 1);
      invalidateAll();
   }

   @Override
   public final void invalidateAll()
   {
      synchronized (this)
      {
         dirtyFlags = 8L;
      }
      requestRebind();
   }

   @Override
   public final boolean hasPendingBindings()
   {
      synchronized (this)
      {
         if (dirtyFlags != 0) return true;
      }
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable)
   {
      boolean variableSet = true;
      // Id 4 takes the handler and raises bit 2. Id 7 goes through setOrder, which raises bit 4.
      // Other ids return false.
      if (4 == variableId)
      {
         this.itemState = (ReceiptActionHandler) variable;
         synchronized (this)
         {
            dirtyFlags |= 2L;
         }
         notifyPropertyChanged(4);
         super.requestRebind();
      }
      else if (7 == variableId)
      {
         setOrder((ReceiptOrder) variable);
      }
      else
      {
         variableSet = false;
      }
      return variableSet;
   }

   public final void setOrder(ReceiptOrder receiptOrder)
   {
      this.receiptOrder = receiptOrder;
      synchronized (this)
      {
         dirtyFlags |= 4L;
      }
      notifyPropertyChanged(7);
      super.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId)

   {
      switch (localFieldId)
      {
         case 0:
            // Only slot 0 exists, so any other index is ignored.
            return onChangeEmployee((LiveData<RestaurantEmployee>) object, fieldId);
      }
      return false;
   }

   private boolean onChangeEmployee(LiveData<RestaurantEmployee> employee, int fieldId)
   {
      // A fieldId of 0 means the whole employee value changed. Bit 1 then redoes enablement and
      // the description, but not the actions, price or quantity.
      if (fieldId == 0)
      {
         synchronized (this)
         {
            dirtyFlags |= 1L;
         }
         return true;
      }
      return false;
   }

   @Override
   public final void executeBindings()
   {
      long dirtyFlags;
      ReceiptActionHandler actionHandler;
      ReceiptOrder receiptOrder;
      LiveData<RestaurantEmployee> employeeLiveData = null;
      RestaurantEmployee employee = null;
      Double price = null;
      Order orderOfOrder = null;
      double quantity = 0.0;
      OrderViewModel posRepository = null;
      // The flags are copied and cleared before any reading, so a change during this pass
      // schedules a new pass instead of being lost.
      synchronized (this)
      {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      actionHandler = itemState;
      receiptOrder = this.receiptOrder;
      if ((dirtyFlags & 0xf) != 0)
      {
         if (actionHandler != null)
         {
            employeeLiveData = actionHandler.getEmployee();
            posRepository = actionHandler.getPosRepository();
         }
         // Re-registering on each pass lets a new handler's employee LiveData replace the old one.
         // A null handler clears slot 0 and leaves employee null, which disables the controls.
         updateLiveDataRegistration(0, employeeLiveData);

         if (receiptOrder != null)
         {
            orderOfOrder = receiptOrder.getOrder();
         }
         if (employeeLiveData != null)
         {
            employee = employeeLiveData.getValue();
         }

         // Mask 0xc means the order (4) or a full rebind (8). With no inner receiptOrder, price stays
         // null and quantity stays 0.
         if (((dirtyFlags & 0xc) != 0) && (orderOfOrder != null))
         {
            price = orderOfOrder.calcPricePerItem(0.0);
            quantity = orderOfOrder.getQuantity();
         }

         // The mask 0xb means employee, handler or full rebind. An order change alone leaves
         // enablement as it is, since enablement depends only on the employee.
         if ((dirtyFlags & 0xb) != 0)
         {
         // Each control's click and focus state follows whether an employee is present. Without
         // one, the option button is hidden entirely.
         this.nameView.setFocusable(employee != null);
         ViewBindingAdapter.setOnClick(this.nameView, this.optionListener, employee != null);
            ViewBindingsKt.setVisibleOrGone(this.optionButton, employee != null);
            this.minusButton.setFocusable(employee != null);
            ViewBindingAdapter.setOnClick(this.minusButton, this.minusListener, employee != null);
            this.quantityView.setClickable(employee != null);
            this.quantityView.setFocusable(employee != null);
            this.quantityView.setLongClickable(employee != null);
            this.plusButton.setFocusable(employee != null);
         ViewBindingAdapter.setOnClick(this.plusButton, this.plusListener, employee != null);
         }
      }
      if ((dirtyFlags & 0xf) != 0)
      {
         // The description also takes the employee and repository, so it is redone on every bit,
         // including an employee-only change.
         OrderViews.setOrderDescription(this.nameView, orderOfOrder, employee, posRepository);
      }
      if ((dirtyFlags & 0xe) != 0)
      {
         // Mask 0xe means handler, receiptOrder or full. A change of employee alone does not redo the
         // actions.
         OrderViews.setupOrderActions(this.nameView, orderOfOrder, actionHandler);
      }
      // Example: after setOrder alone the flags are 4. The masks 0xf, 0xe and 12 match, so price,
      // quantity, description and actions are redone, while 0xb and 8 do not match, leaving
      // enablement and these listeners untouched.
      if ((dirtyFlags & 12) != 0)
      {
         PriceTextFormatter.setAmountOrHide(this.priceView, price);
         ViewBindingsKt.setNumberText(this.quantityView, quantity);
      }
      if ((dirtyFlags & 8) != 0)
      {
         // The option button dispatches source 2, which sends the receiptOrder through the handler's
         // repository.
         this.optionButton.setOnClickListener(this.removeListener);
         // The quantity long-click listener is attached once, on a full rebind. Whether it fires
         // is then governed only by setLongClickable in the 0xb branch.
         ViewBindingsKt.setLongClickListener(this.quantityView, this.quantityListener);
      }
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0)

   {
      // The source id picks the action: 1 option, 2 send through the repository, 3 minus, 4
      // quantity, 5 plus.
      switch (sourceId)
      {
         case 1:
         {
            // localize variables for thread safety
            ReceiptActionHandler itemState = this.itemState;
            ReceiptOrder receiptOrder = this.receiptOrder;
            // A click is ignored until both the handler and the receiptOrder are set.
            if (itemState != null && receiptOrder != null)
            {
               // Handlers receive the inner order, which can be null when the receipt order has
               // none.
               itemState.onItemOptionClick(receiptOrder.getOrder());
            }
            break;
         }
         case 2:
         {
            // localize variables for thread safety
            ReceiptActionHandler itemState = this.itemState;
            ReceiptOrder receiptOrder = this.receiptOrder;
            if (itemState != null)
            {
               // Source 2 also needs the handler's repository. If the handler, the repository or
               // the receipt order is missing, the click does nothing.
               OrderViewModel posRepository = itemState.getPosRepository();
               if (posRepository != null && receiptOrder != null)
               {
                  posRepository.sendOrder(receiptOrder.getOrder());
               }
            }
            break;
         }
         case 5:
         {
            // localize variables for thread safety
            ReceiptActionHandler itemState = this.itemState;
            ReceiptOrder receiptOrder = this.receiptOrder;
            if (itemState != null && receiptOrder != null)
            {
               // Plus passes true and minus passes false to the same changeQuantity call, together
               // with the clicked view.
               itemState.changeQuantity(callbackArg_0, receiptOrder.getOrder(), true);
            }
            break;
         }
         case 4:
         {
            // localize variables for thread safety
            ReceiptActionHandler itemState = this.itemState;
            ReceiptOrder receiptOrder = this.receiptOrder;
            if (itemState != null && receiptOrder != null)
            {
               Order orderOfOrder = receiptOrder.getOrder();
               // The root view's context is passed rather than the clicked view.
               itemState.onItemQuantityClick(this.getRoot().getContext(), orderOfOrder);
            }
            break;
         }
         case 3:
         {
            // localize variables for thread safety
            ReceiptActionHandler itemState = this.itemState;
            ReceiptOrder receiptOrder = this.receiptOrder;
            if (itemState != null && receiptOrder != null)
            {
               itemState.changeQuantity(callbackArg_0, receiptOrder.getOrder(), false);
            }
            break;
         }
      }
   }
}
