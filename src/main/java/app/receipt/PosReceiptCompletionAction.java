/*
 * Callback that moves a receipt to another POS with a reason and, once that work completes,
 * schedules ReceiptErrorDismissAction to handle the dialog and fragment. Its own argument is
 * ignored, and the employee id comes from the stored employee.
 */
package app.receipt;

import app.pos.OrderViewModel;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.Pos;
import mk.ebar.management.data.model.Receipt;
import mk.ebar.management.data.model.RestaurantEmployee;

public final class PosReceiptCompletionAction
implements Function1 {
   public final ReceiptViewModel owner;
   public final Pos pos;
   public final String reason;
   public final Receipt receipt;
   public final RestaurantEmployee employee;
   public final DialogInterface dialog;
   public final ReceiptDetailFragment activity;

   public PosReceiptCompletionAction(ReceiptViewModel receiptViewModel, Pos pos, String string, Receipt receipt, RestaurantEmployee restaurantEmployee, DialogInterface dialogInterface, ReceiptDetailFragment receiptDetailFragment) {
      this.owner = receiptViewModel;
      this.pos = pos;
      this.reason = string;
      this.receipt = receipt;
      this.employee = restaurantEmployee;
      this.dialog = dialogInterface;
      this.activity = receiptDetailFragment;
   }

   @Override
   public final Object invoke(Object object) {
      ReceiptViewModel owner = this.owner;
      OrderViewModel receiptManager = owner.posRepository;
      RestaurantEmployee restaurantEmployee = this.employee;
      // A null employee sends 0 as the employee id instead of failing.
      long employeeId = restaurantEmployee != null ? restaurantEmployee.getEmployeeId() : 0L;
      // The completion handler is attached to whatever transferReceipt returns. The dialog
      // handling therefore runs after the transfer finishes, not right away as in
      // PosReceiptDoneAction.
      receiptManager.transferReceipt(this.pos, this.reason, this.receipt, employeeId).invokeOnCompletion(new ReceiptErrorDismissAction(owner, this.dialog, this.activity));
      return Unit.INSTANCE;
   }
}
