/*
 * Chooses its result by kind. Kind 0 logs a WSMessage's action and payload as unsupported. Any
 * other kind returns the settings from the repository of a QRScannerActivity's view model.
 */
package app.sync2;

import app.receipt3.BaseViewModel;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.ui.qr.QRScannerActivity;

public final class UnsupportedActionLogger implements Function0 {
  public final int kind;
  public final Object value;

  /**
   * Takes the value before the kind. A value of the wrong type for its kind throws
   * ClassCastException when the function is invoked.
   */
  public UnsupportedActionLogger(Object value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        WSMessage wsMessage = (WSMessage) this.value;
        return "Received unsupported action " + wsMessage.getAction() + ": " + wsMessage.getPayload();
      default:
        int defaultCode = QRScannerActivity.DEFAULT_CODE;
        QRScannerActivity activity = (QRScannerActivity) this.value;
        return activity.getViewModel().getRepository().settings();
    }
  }
}
