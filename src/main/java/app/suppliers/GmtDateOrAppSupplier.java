package app.suppliers;

import io.ktor.util.date.GMTDate;

import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class GmtDateOrAppSupplier implements Function0 {
   public final int kind;

   public GmtDateOrAppSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      Object result;
      // Kind 0 returns GMTDate.b(); every other kind returns App.Companion.create().
      switch(this.kind) {
         case 0:
            result = GMTDate.b();
            break;
         default: {
            List<String> strings = App.strings;
            result = App.Companion.create();
         }
      }

      return result;
   }
}
