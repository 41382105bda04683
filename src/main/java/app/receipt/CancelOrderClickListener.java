/*
 * Dialog click handler that removes the order it was built with through the owning receipt view
 * model's repository.
 */
package app.receipt;

import android.content.DialogInterface;

import app.receipt3.BaseViewModel;
import mk.ebar.management.data.model.Order;

public final class CancelOrderClickListener
implements DialogInterface.OnClickListener {
   public final Order order;
   public final ReceiptViewModel owner;

   public CancelOrderClickListener(ReceiptViewModel receiptViewModel, Order order) {
      this.owner = receiptViewModel;
      this.order = order;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int n) {
      // The button index n is ignored, so every button wired to this listener deletes the same
      // order.
      BaseViewModel viewModel = this.owner;
      Order order = this.order;
      viewModel.posRepository.removeOrder(order);
   }
}
