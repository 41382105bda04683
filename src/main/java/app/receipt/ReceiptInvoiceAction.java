package app.receipt;

import app.pos.OrderViewModel;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.receipt3.ArticleDialogLauncher;
import app.receipt3.BaseViewModel;
import mk.ebar.management.data.model.ReceiptInvoiceType;

/**
 * Uses the same id layout as InvoiceTypeAction, but authentication leads to ArticleDialogLauncher
 * instead.
 */
public final class ReceiptInvoiceAction
implements Function1 {
   public final OrderActionsFragment fragment;
   public final long employeeId;
   public final long receiptId;

   public ReceiptInvoiceAction(OrderActionsFragment orderActionsFragment, long l, long l2) {
      this.fragment = orderActionsFragment;
      this.employeeId = l;
      this.receiptId = l2;
   }

   @Override
   public final Object invoke(Object object) {
      // Unboxing means a null argument throws.
      long l = (Long)object;
      OrderActionsFragment fragment = this.fragment;
      BaseViewModel viewModel = fragment.createViewModel();
      long employeeId = this.employeeId;
      // The employee id goes in the first and third slots and the receipt id in the second; keep
      // this order.
      Long first = employeeId;
      Long second = this.receiptId;
      Long third = employeeId;
      ReceiptInvoiceType type = ReceiptInvoiceType.INVOICE;
      FragmentActivity activity = fragment.requireActivity();
      ArticleDialogLauncher articleDialogLauncher = new ArticleDialogLauncher(l, first, second, third, type, fragment);
      OrderViewModel.authenticateEmployee(viewModel.posRepository, activity, articleDialogLauncher);
      return Unit.INSTANCE;
   }
}
