package app.suppliers;

import pos.ui.ReceiptListDialog;

import io.ktor.util.date.GMTDate;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class GmtDateOrAppListSupplier implements Function0 {
   public final int kind;

   public GmtDateOrAppListSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      Object result;
      // Kind 0 returns GMTDate.a(); any other kind returns App.Companion.create(), as
      // GmtDateOrAppSupplier does for its non-zero kinds.
      switch(this.kind) {
         case 0:
            result = GMTDate.a();
            break;
         default: {
            ArrayList list = ReceiptListDialog.items;
            List<String> strings = App.strings;
            result = App.Companion.create();
         }
      }

      return result;
   }
}
