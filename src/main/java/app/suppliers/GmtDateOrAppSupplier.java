package app.suppliers;


import java.util.List;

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
            List<String> strings = App.Companion.getSupportedLanguages();
            result = App.AppHelper.getViewModelFactory();
         }
      }

      return result;
   }
}
