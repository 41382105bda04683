package app.receipt;

import android.content.DialogInterface;

import java.util.List;

import mk.ebar.management.data.model.Receipt;
import mk.ebar.management.data.model.RestaurantEmployee;
import mk.ebar.management.data.model.RestaurantTable;

/**
 * Positive button of the print confirmation; it tries to close the receipt using everything
 * captured when the dialog was built.
 */
public final class ReceiptPrintClickListener
implements DialogInterface.OnClickListener {
   public final ReceiptDetailFragment activity;
   public final Receipt receipt;
   public final RestaurantTable table;
   public final List items;
   public final List orders;
   public final RestaurantEmployee employee;
   public final long orderId;
   public final long restaurantId;
   public final ReceiptViewModel owner;

   public ReceiptPrintClickListener(ReceiptViewModel receiptViewModel, ReceiptDetailFragment receiptDetailFragment, Receipt receipt, RestaurantTable restaurantTable, List list, List list2, RestaurantEmployee restaurantEmployee, long l, long l2) {
      this.owner = receiptViewModel;
      this.activity = receiptDetailFragment;
      this.receipt = receipt;
      this.table = restaurantTable;
      this.items = list;
      this.orders = list2;
      this.employee = restaurantEmployee;
      this.orderId = l;
      this.restaurantId = l2;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int n) {
      // The trailing true is fixed for this button, and the two ids are forwarded in the order
      // they were received.
      this.owner.tryCloseReceipt(this.activity, this.receipt, this.table, this.items, this.orders, this.employee, this.orderId, this.restaurantId, true);
   }
}
