/*
 * Deferred action that asks the repository to print a receipt for the stored employee on its
 * active POS id, then shows a short toast.
 */
package app.receipt;

import app.pos.OrderViewModel;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mk.ebar.management.data.model.Receipt;
import mk.ebar.management.data.model.RestaurantEmployee;

public final class PrintMarkerToastAction
implements Function0 {
   public final Receipt receipt;
   public final RestaurantEmployee employee;
   public final Context context;
   public final ReceiptViewModel owner;

   public PrintMarkerToastAction(ReceiptViewModel receiptViewModel, Receipt receipt, RestaurantEmployee restaurantEmployee, Context context) {
      this.owner = receiptViewModel;
      this.receipt = receipt;
      this.employee = restaurantEmployee;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      OrderViewModel receiptManager = this.owner.posRepository;
      // The employee is dereferenced without a null check, so it must be set before invoke. Unlike
      // the transfer actions, there is no 0 fallback.
      RestaurantEmployee restaurantEmployee = this.employee;
      // The receipt is closed for the employee on the session's POS.
      receiptManager.printReceipt(this.receipt, restaurantEmployee.getEmployeeId(), receiptManager.getActivePosId());
      // The toast uses the stored context and fixed text, and appears right after the print call
      // returns.
      Toast.makeText(this.context, "Се печати маркер-сметка...", Toast.LENGTH_SHORT).show();
      return Unit.INSTANCE;
   }
}
