package app.receipt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.receipt3.ReceiptViewModel3;

public final class InvoiceLoadAction
implements Function1 {
   public final OrderActionsFragment fragment;
   public final long employeeId;

   public InvoiceLoadAction(OrderActionsFragment fragment, long employeeId) {
      this.fragment = fragment;
      this.employeeId = employeeId;
   }

   @Override
   public final Object invoke(Object object) {
      long tableId = (Long)object;
      OrderActionsFragment fragment = this.fragment;
      // The received table id and the stored employee id are both forwarded to the payment dialog.
      ReceiptViewModel3.Companion.openPayment(fragment.createViewModel(), fragment, tableId, this.employeeId);
      return Unit.INSTANCE;
   }
}
