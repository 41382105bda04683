/*
 * Abstract binding for a reservation group row built around a time-elapsed text view. It holds
 * handler and reservation-item variables and reserves no observable slots. The static inflate
 * builds it from the view_receipt_orders_group_reservation layout.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.receipt.OrderGroupReservationItem;
import app.receipt.ReceiptActionHandler;

import mk.ebar.management.ui.views.TimeElapsedTextView;

public abstract class TimeElapsedBinding2 extends ViewDataBinding
{
   public static final int DEFAULT_VALUE;
   public final TimeElapsedTextView elapsedView;
   public ReceiptActionHandler itemHandler;
   public OrderGroupReservationItem orderHandler;

   static
   {
      DEFAULT_VALUE = 0;
   }

   public TimeElapsedBinding2(DataBindingComponent _bindingComponent, View _root,
                              TimeElapsedTextView elapsedView)
   {
      super(_bindingComponent, _root, 0);
      this.elapsedView = elapsedView;
   }

    public static TimeElapsedBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The data binding library creates the concrete binding for this layout id, and the result
        // is returned typed as this base.
        return inflateInternal(inflater, mk.ebar.management.R.layout.view_receipt_orders_group_reservation, root, attachToRoot, null);
    }
}
