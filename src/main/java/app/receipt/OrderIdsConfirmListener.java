/*
 * Dialog click handler that removes a set of orders from a receipt by id. It maps the held orders
 * to their ids and passes the receipt and the id list to the repository.
 */
package app.receipt;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import app.collections.CollectionUtils;
import app.receipt3.BaseViewModel;
import mk.ebar.management.data.model.Order;
import mk.ebar.management.data.model.Receipt;

public final class OrderIdsConfirmListener
implements DialogInterface.OnClickListener {
   public final List orders;
   public final ReceiptViewModel owner;
   public final Receipt receipt;

   public OrderIdsConfirmListener(ReceiptViewModel receiptViewModel, List list, Receipt receipt) {
      this.owner = receiptViewModel;
      this.receipt = receipt;
      this.orders = list;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int n) {
      BaseViewModel viewModel = this.owner;
      Iterable iterable = (Iterable)this.orders;
      // The helper's result is only an initial capacity, so it never changes which ids are
      // collected.
      ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
      // Ids keep the orders' iteration order and any duplicates. An empty order list still calls
      // the repository, with an empty list.
      for (Order order : (Iterable<Order>)iterable) {
         list.add(Long.valueOf(order.getId()));
      }
      Receipt receipt = this.receipt;
      viewModel.posRepository.removeOrdersById(receipt, list);
   }
}
