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

/**
 * Given the chosen target Pos, asks what to do with the receipt, naming both the current and the
 * target point of sale.
 */
public final class PrintConfirmDialogAction
implements Function1 {
   public final Context context;
   public final ReceiptDetailFragment activity;
   public final Receipt receipt;
   public final RestaurantTable table;
   public final List items;
   public final List orders;
   public final RestaurantEmployee employee;
   public final long restaurantId;
   public final long posId;
   public final RestaurantEmployee waiter;
   public final ReceiptViewModel owner;

   public PrintConfirmDialogAction(ReceiptViewModel receiptViewModel, Context context, ReceiptDetailFragment activity, Receipt receipt, RestaurantTable restaurantTable, List list, List list2, RestaurantEmployee restaurantEmployee, long l, long l2, RestaurantEmployee restaurantEmployee2) {
      this.owner = receiptViewModel;
      this.context = context;
      this.activity = activity;
      this.receipt = receipt;
      this.table = restaurantTable;
      this.items = list;
      this.orders = list2;
      this.employee = restaurantEmployee;
      this.restaurantId = l;
      this.posId = l2;
      this.waiter = restaurantEmployee2;
   }

   @Override
   public final Object invoke(Object object) {
      TranslatableModel model = (Pos)object;
      // A null target, no current Pos, or a current Pos without a localized name each return
      // without showing anything.
      if (model == null) {
         return Unit.INSTANCE;
      }
      String targetName = model.getLocalizedName();
      ReceiptViewModel receiptViewModel = this.owner;
      // The current Pos is read when invoked, not at construction, so it reflects the repository's
      // latest value.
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
      // The format arguments are the current name first and then the target name, and the string
      // resource must keep that order.
      String message = context.getString(2132017529, currentName, targetName);
      builder.setMessage(message);
      // The positive label is built from the target name, and its listener tries to close the
      // receipt through tryCloseReceipt.
      builder.setPositiveButton(context.getString(2132017432, targetName), new ReceiptPrintClickListener(receiptViewModel, this.activity, this.receipt, this.table, this.items, this.orders, this.employee, this.restaurantId, this.posId));
      String negativeText = context.getString(2132017507, currentName);
      // This listener receives the current Pos, the target name and the waiter, which the positive
      // listener does not get.
      ReceiptPrintClickListener2 listener = new ReceiptPrintClickListener2(this.receipt, receiptViewModel, pos, targetName, this.employee, this.activity, context, this.restaurantId, this.posId, this.waiter);
      builder.setNegativeButton(negativeText, listener);
      builder.setNeutralButton(2132017411, new DismissDialogListener2(0));
      AlertDialog dialog = builder.create();
      // The dialog is bound to the fragment before show() is called.
      LifecycleBinder.bindDialog(dialog, this.activity);
      dialog.show();
      return Unit.INSTANCE;
   }
}
