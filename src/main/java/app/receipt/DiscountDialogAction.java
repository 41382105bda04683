/*
 * Callback that receives a restaurant id and opens the discount flow for a receipt. If the current
 * employee's role allows discounts for the given discount map, it opens the discount dialog
 * directly. Otherwise it first asks for an employee login, and DiscountCheckAction handles that
 * result with the same activity, map, view model, id and receipt.
 */
package app.receipt;

import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.dialog.DiscountDialog;
import app.ui.pin.EmployeeLoginDialog;
import mk.ebar.management.data.model.Receipt;
import mk.ebar.management.data.model.RestaurantEmployee;
import mk.ebar.management.data.model.Role;

public final class DiscountDialogAction
implements Function1 {
   public final FragmentActivity activity;
   public final RestaurantEmployee employee;
   public final Map discounts;
   public final ReceiptViewModel owner;
   public final Receipt receipt;

   public DiscountDialogAction(FragmentActivity activity, RestaurantEmployee employee, Map discounts, ReceiptViewModel owner, Receipt receipt) {
      this.activity = activity;
      this.employee = employee;
      this.discounts = discounts;
      this.owner = owner;
      this.receipt = receipt;
   }

   @Override
   public final Object invoke(Object object) {
      Long restaurantId = (Long)object;
      // A null id or a finishing activity ends the call with no dialog and still returns Unit.
      if (restaurantId != null && !this.activity.isFinishing()) {
         RestaurantEmployee restaurantEmployee = this.employee;
         Role role;
         // A null employee or a null role falls to the login branch, the same as a role that does
         // not enable discounts.
         if (restaurantEmployee != null && (role = restaurantEmployee.getRole()) != null && role.discountEnabled(this.discounts)) {
            Function1 callback = new ReceiptActionLambda(0, this.owner, this.receipt);
            // The receipt's current discount and the sync controller go to the dialog, and
            // ReceiptActionLambda kind 0 is its callback.
            new DiscountDialog(this.activity, this.owner.getSyncController(), restaurantId, this.receipt.getDiscount(), callback);
         } else {
            DiscountCheckAction listener = new DiscountCheckAction(this.activity, this.discounts, this.owner, restaurantId, this.receipt);
            new EmployeeLoginDialog(this.activity, this.owner.posRepository, restaurantId.longValue(), 2132017194, listener, 16);
         }
      }
      return Unit.INSTANCE;
   }
}
