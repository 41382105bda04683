/*
 * Returns a value chosen by kind: kind 0 gives a fixed connection-closed text, and any other kind
 * returns the app's view model factory.
 */
package app.sync2;

import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class ClosedConnectionLogger implements Function0 {
  public final int kind;

  public ClosedConnectionLogger(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:

        return "Connection closed.";

      default: {

        List<String> languages = App.supportedLanguages;
        return App.AppHelper.getViewModelFactory();

      }
    }
  }
}
