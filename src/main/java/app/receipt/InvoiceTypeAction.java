/*
 * Callback that takes a table id, builds a view model from the fragment and runs employee
 * authentication on its repository. The launcher it passes along holds the table id, the stored
 * ids and the fragment to continue with.
 */
package app.receipt;

import app.pos.OrderViewModel;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.receipt3.BaseViewModel;
import app.receipt3.ReservationDialogLauncher;
import mk.ebar.management.data.model.ReceiptInvoiceType;

/**
 * Authenticates an employee and then hands an INVOICE request to ReservationDialogLauncher.
 */
public final class InvoiceTypeAction
implements Function1 {
   public final OrderActionsFragment fragment;
   public final long employeeId;
   public final long receiptId;

   public InvoiceTypeAction(OrderActionsFragment fragment, long employeeId, long receiptId) {
      this.fragment = fragment;
      this.employeeId = employeeId;
      this.receiptId = receiptId;
   }

   @Override
   public final Object invoke(Object object) {
      // A null argument throws NullPointerException on unboxing.
      long tableId = (Long)object;
      OrderActionsFragment fragment = this.fragment;
      BaseViewModel viewModel = fragment.createViewModel();
      // The employee id fills the first and third launcher slots and the receipt id fills the
      // second. These are positional constructor arguments, so their order matters.
      long employeeId = this.employeeId;
      Long first = employeeId;
      Long second = this.receiptId;
      Long third = employeeId;
      ReceiptInvoiceType type = ReceiptInvoiceType.INVOICE;
      FragmentActivity activity = fragment.requireActivity();
      ReservationDialogLauncher action = new ReservationDialogLauncher(tableId, first, second, third, type, fragment);
      OrderViewModel.authenticateEmployee(viewModel.posRepository, activity, action);
      return Unit.INSTANCE;
   }
}
