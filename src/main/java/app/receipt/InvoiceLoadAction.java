package app.receipt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.receipt3.ReceiptViewModel3;

public final class InvoiceLoadAction
implements Function1 {
   public final OrderActionsFragment fragment;
   public final long receiptId;

   public InvoiceLoadAction(OrderActionsFragment orderActionsFragment, long l) {
      this.fragment = orderActionsFragment;
      this.receiptId = l;
   }

   @Override
   public final Object invoke(Object object) {
      long l = (Long)object;
      OrderActionsFragment fragment = this.fragment;
      // The received table id and the stored id are both forwarded to the payment dialog.
      ReceiptViewModel3.Companion.openPayment(fragment.createViewModel(), fragment, l, this.receiptId);
      return Unit.INSTANCE;
   }
}
