/*
 * Runs a receipt transfer to another POS and then updates the screen at once. It dismisses the
 * dialog, asks the host activity to show its POS selection if that activity is an UpdateActivity,
 * and shows a short toast. Unlike PosReceiptCompletionAction, it does not attach anything to the
 * transfer's completion.
 */
package app.receipt;

import app.pos.OrderViewModel;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.UpdateActivity;
import mk.ebar.management.data.model.Pos;
import mk.ebar.management.data.model.Receipt;
import mk.ebar.management.data.model.RestaurantEmployee;

public final class PosReceiptDoneAction
implements Function0 {
   public final ReceiptViewModel owner;
   public final Pos pos;
   public final String reason;
   public final Receipt receipt;
   public final RestaurantEmployee employee;
   public final DialogInterface dialog;
   public final ReceiptDetailFragment activity;
   public final Context context;

   public PosReceiptDoneAction(ReceiptViewModel owner, Pos pos, String reason, Receipt receipt, RestaurantEmployee employee, DialogInterface dialog, ReceiptDetailFragment activity, Context context) {
      this.owner = owner;
      this.pos = pos;
      this.reason = reason;
      this.receipt = receipt;
      this.employee = employee;
      this.dialog = dialog;
      this.activity = activity;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      UpdateActivity updateActivity;
      OrderViewModel receiptManager = this.owner.posRepository;
      RestaurantEmployee restaurantEmployee = this.employee;
      // A null employee is sent as employee id 0.
      long employeeId = restaurantEmployee != null ? restaurantEmployee.getEmployeeId() : 0L;
      receiptManager.transferReceipt(this.pos, this.reason, this.receipt, employeeId);
      // The dialog is dismissed right after the transfer call returns, before any result of that
      // call is known.
      this.dialog.dismiss();
      FragmentActivity fragmentActivity = this.activity.getActivity();
      // Any other host activity, or a detached fragment whose getActivity returns null, skips the
      // POS selection step.
      if (fragmentActivity instanceof UpdateActivity) {
         updateActivity = (UpdateActivity)fragmentActivity;
      } else {
         updateActivity = null;
      }
      if (updateActivity != null) {
         updateActivity.showSelectPosDialog();
      }
      Toast.makeText(this.context, "Се префрла и печати маркер-сметка...", Toast.LENGTH_SHORT).show();
      return Unit.INSTANCE;
   }
}
