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
      // The received value and the stored receipt id are both forwarded, and 56 is passed as
      // given.
      ReceiptViewModel3.loadInvoice(fragment.createViewModel(), fragment, l, this.receiptId, 56);
      return Unit.INSTANCE;
   }
}
