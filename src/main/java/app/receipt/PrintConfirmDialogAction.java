/*
 * Callback that receives a chosen POS and asks the user to pick between it and the current POS.
 * The alert names both POS. Its positive button closes the receipt through
 * ReceiptPrintClickListener, its negative button hands off to ReceiptPrintClickListener2 with the
 * current POS and target name, and its neutral button dismisses. The dialog is tied to the
 * fragment's lifecycle before it is shown.
 */
package app.receipt;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.LifecycleBinder;
import mk.ebar.management.data.model.Pos;
import mk.ebar.management.data.model.Receipt;
import mk.ebar.management.data.model.RestaurantEmployee;
import mk.ebar.management.data.model.RestaurantTable;
import mk.ebar.management.data.model.TranslatableModel;

public final class PrintConfirmDialogAction
implements Function1 {
   public final Context context;
   public final ReceiptDetailFragment activity;
   public final Receipt receipt;
   public final RestaurantTable table;
   public final List items;
   public final List orders;
   public final RestaurantEmployee employee;
   public final long identificationId;
   public final long programId;
   public final RestaurantEmployee waiter;
   public final ReceiptViewModel owner;

   public PrintConfirmDialogAction(ReceiptViewModel receiptViewModel, Context context, ReceiptDetailFragment activity, Receipt receipt, RestaurantTable table, List items, List orders, RestaurantEmployee employee, long identificationId, long programId, RestaurantEmployee waiter) {
      this.owner = receiptViewModel;
      this.context = context;
      this.activity = activity;
      this.receipt = receipt;
      this.table = table;
      this.items = items;
      this.orders = orders;
      this.employee = employee;
      this.identificationId = identificationId;
      this.programId = programId;
      this.waiter = waiter;
   }

   @Override
   public final Object invoke(Object object) {
      TranslatableModel model = (Pos)object;
      // A null chosen POS, a current POS not yet loaded, or a current POS with no localized name
      // each end the call with no dialog.
      if (model == null) {
         return Unit.INSTANCE;
      }
      String targetName = model.getLocalizedName();
      ReceiptViewModel receiptViewModel = this.owner;
      // The current POS is read once from the repository's LiveData value, so a later change does
      // not update this dialog.
      Pos pos = receiptViewModel.posRepository.pos.getValue();
      if (pos == null) {
         return Unit.INSTANCE;
      }
      String currentName = pos.getLocalizedName();
      if (currentName == null) {
         return Unit.INSTANCE;
      }
      Context context = this.context;
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle(2132017531);
      // The message resource is formatted with the current name first and the target name second,
      // so its placeholders must follow that order.
      String message = context.getString(2132017529, currentName, targetName);
      builder.setMessage(message);
      // The positive listener receives every stored field except the waiter. The negative one also
      // gets the current POS, the target name, the context and the waiter.
      builder.setPositiveButton(context.getString(2132017432, targetName), new ReceiptPrintClickListener(receiptViewModel, this.activity, this.receipt, this.table, this.items, this.orders, this.employee, this.identificationId, this.programId));
      String negativeText = context.getString(2132017507, currentName);
      ReceiptPrintClickListener2 listener = new ReceiptPrintClickListener2(this.receipt, receiptViewModel, pos, targetName, this.employee, this.activity, context, this.identificationId, this.programId, this.waiter);
      builder.setNegativeButton(negativeText, listener);
      builder.setNeutralButton(2132017411, new DismissDialogListener2(0));
      AlertDialog dialog = builder.create();
      LifecycleBinder.bindDialog(dialog, this.activity);
      dialog.show();
      return Unit.INSTANCE;
   }
}
