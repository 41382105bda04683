package app.receipt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.receipt3.ReceiptViewModel3;

/**
 * Saves the invoice for the received value together with the stored receipt id.
 */
public final class InvoiceSaveAction
implements Function1 {
   public final OrderActionsFragment fragment;
   public final long receiptId;

   public InvoiceSaveAction(OrderActionsFragment orderActionsFragment, long l) {
      this.fragment = orderActionsFragment;
      this.receiptId = l;
   }

   @Override
   public final Object invoke(Object object) {
      // Unboxing makes a null argument throw.
      long l = (Long)object;
      OrderActionsFragment fragment = this.fragment;
      ReceiptViewModel3.Companion.openArticleSelection(fragment.createViewModel(), fragment, l, this.receiptId);
      return Unit.INSTANCE;
   }
}
