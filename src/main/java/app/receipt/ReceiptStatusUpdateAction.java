/*
 * Callback that receives a POS id and asks the repository to settle the stored receipt on it with
 * a flag of false.
 */
package app.receipt;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.pos.ReceiptOrderManager;
import mk.ebar.management.data.model.Receipt;

public final class ReceiptStatusUpdateAction
implements Function1 {
   public final ReceiptViewModel owner;
   public final Receipt receipt;

   public ReceiptStatusUpdateAction(ReceiptViewModel owner, Receipt receipt) {
      this.owner = owner;
      this.receipt = receipt;
   }

   @Override
   public final Object invoke(Object object) {
      // A null POS id throws NullPointerException when unboxed.
      long posId = (Long)object;
      ReceiptOrderManager manager = this.owner.posRepository;
      Handler handler = ReceiptOrderManager.mainHandler;
      manager.settleReceipt(this.receipt, posId, false);
      return Unit.INSTANCE;
   }
}
