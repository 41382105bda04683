/*
 * Kotlin Function0 that hands back the app's ViewModelProvider.Factory when invoked, for use where
 * a factory supplier is expected.
 */
package app.suppliers;



import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class GmtDateOrAppSupplier implements Function0<ViewModelProvider.Factory> {
   public final int kind;

   public GmtDateOrAppSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public ViewModelProvider.Factory invoke() {
      ViewModelProvider.Factory result;
      // Every kind returns the app's view model factory.
      switch(this.kind) {
         default: {
            // Fetched from App.AppHelper on every invoke; nothing is cached here.
            result = App.AppHelper.getViewModelFactory();
         }
      }

      return result;
   }
}
