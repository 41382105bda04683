/*
 * Callback taking a table id that authenticates an employee against a fresh view model's
 * repository. It then continues through ArticleDialogLauncher with an INVOICE request, the table
 * id, the stored ids and the fragment.
 */
package app.receipt;

import app.pos.OrderViewModel;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.receipt3.ArticleDialogLauncher;
import app.receipt3.BaseViewModel;
import mk.ebar.management.data.model.ReceiptInvoiceType;

public final class ReceiptInvoiceAction
implements Function1 {
   public final OrderActionsFragment fragment;
   public final long customerId;
   public final long restaurantId;

   public ReceiptInvoiceAction(OrderActionsFragment fragment, long customerId, long restaurantId) {
      this.fragment = fragment;
      this.customerId = customerId;
      this.restaurantId = restaurantId;
   }

   @Override
   public final Object invoke(Object object) {
      // A null argument throws NullPointerException on unboxing before anything else runs.
      long tableId = (Long)object;
      OrderActionsFragment fragment = this.fragment;
      BaseViewModel viewModel = fragment.createViewModel();
      long customerId = this.customerId;
      // The customer id goes in the first and third slots and the restaurant id in the second; keep
      // this order.
      Long first = customerId;
      Long second = this.restaurantId;
      Long third = customerId;
      ReceiptInvoiceType type = ReceiptInvoiceType.INVOICE;
      // requireActivity throws IllegalStateException if the fragment is not attached, so this must
      // run while it is.
      FragmentActivity activity = fragment.requireActivity();
      ArticleDialogLauncher articleDialogLauncher = new ArticleDialogLauncher(tableId, first, second, third, type, fragment);
      // Authentication receives the launcher as its continuation, together with the fragment's
      // activity.
      OrderViewModel.authenticateEmployee(viewModel.posRepository, activity, articleDialogLauncher);
      return Unit.INSTANCE;
   }
}
