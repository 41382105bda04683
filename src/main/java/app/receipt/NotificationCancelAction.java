/*
 * Function object that clears the system notification posted for a receipt, keyed by the receipt
 * number with no tag.
 */
package app.receipt;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mk.ebar.management.App;
import mk.ebar.management.data.model.Receipt;

/**
 * Kind 0 clears a receipt's notification, and any other kind was a library's own step (Ktor's
 * static content) and throws.
 */
public final class NotificationCancelAction
implements Function1 {
   public final int kind;

   public NotificationCancelAction(int n) {
      this.kind = n;
   }

   @Override
   public final Object invoke(Object object) {
      switch (this.kind) {
         case 0: {
            Receipt receipt = (Receipt)object;
            // A null receipt is allowed and simply returns Unit without touching notifications.
            if (receipt != null) {
               int receiptNum = receipt.getReceiptNum();
               List<String> languages = App.supportedLanguages;
               Context context = App.AppCompanion.getAppContext();
               // NotificationManagerCompat cancels only a notification whose tag and id both
               // match, so this reaches one posted with a null tag and the receipt number as id.
               NotificationManagerCompat.from(context).cancel((String)null, receiptNum);
            }
            return Unit.INSTANCE;
         }
         default:
            throw new IllegalArgumentException("kind");
      }
   }
}
