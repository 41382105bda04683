package app.sync2;

import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;

import app.ui.binding.QrScannerBaseBinding;


import kotlin.jvm.functions.Function0;

import mk.ebar.management.ui.qr.QRScannerActivity;

public final class MiscLambda implements Function0 {
  public final int kind;
  public final Object value;

  public MiscLambda(Object value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    // The kind selects the expected value type: 0 a Throwable, 1 a QRScannerActivity; other kinds
    // were Ktor's own and nothing here creates them. A mismatch throws ClassCastException.
    switch (this.kind) {
      case 0:
        Throwable throwable = (Throwable) this.value;
        // Throwable.toString keeps the class name in front of the message, so the type stays
        // visible in the log.
        return throwable.toString();
      case 1:
        int defaultCode = QRScannerActivity.DEFAULT_CODE;
        QRScannerActivity activity = (QRScannerActivity) this.value;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        int sdkInt = QrScannerBaseBinding.SDK_INT;
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Inflates the QR scanner layout without a parent and without a binding component
        return (QrScannerBaseBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, 2131623969, null, false, null);
      default:
        throw new IllegalArgumentException("kind");

    }
  }
}
