/*
 * Dialog click handler that forwards the stored receipt, table, item and order lists, employee and
 * two ids to the view model's tryCloseReceipt, with a final flag of true. PrintConfirmDialogAction
 * wires it as the positive button.
 */
package app.receipt;

import android.content.DialogInterface;

import java.util.List;

import mk.ebar.management.data.model.Receipt;
import mk.ebar.management.data.model.RestaurantEmployee;
import mk.ebar.management.data.model.RestaurantTable;

public final class ReceiptPrintClickListener
implements DialogInterface.OnClickListener {
   public final ReceiptDetailFragment activity;
   public final Receipt receipt;
   public final RestaurantTable table;
   public final List items;
   public final List orders;
   public final RestaurantEmployee employee;
   public final long identificationId;
   public final long programId;
   public final ReceiptViewModel owner;

   public ReceiptPrintClickListener(ReceiptViewModel receiptViewModel, ReceiptDetailFragment activity, Receipt receipt, RestaurantTable table, List items, List orders, RestaurantEmployee employee, long identificationId, long programId) {
      this.owner = receiptViewModel;
      this.activity = activity;
      this.receipt = receipt;
      this.table = table;
      this.items = items;
      this.orders = orders;
      this.employee = employee;
      this.identificationId = identificationId;
      this.programId = programId;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int n) {
      // The button index is ignored. The stored values go out in the same order the constructor
      // received them, with the view model as the call's target rather than an argument.
      this.owner.tryCloseReceipt(this.activity, this.receipt, this.table, this.items, this.orders, this.employee, this.identificationId, this.programId, true);
   }
}
