// Stand-in for code-scanner (com.budiyev.android:code-scanner, not served by Maven Central). The
// camera is a device this build does not drive: startPreview reports to the error callback when
// the device has no camera, and decode hands a frame's zxing result to the decode callback.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import java.util.Collections;
import java.util.List;

public final class CodeScanner {

   public static final int CAMERA_BACK = -1;
   public static final int CAMERA_FRONT = -2;
   public static final List<BarcodeFormat> ALL_FORMATS = Collections.unmodifiableList(java.util.Arrays.asList(BarcodeFormat.values()));
   /**
    * Holds only QR_CODE, while the library's list also has AZTEC, DATA_MATRIX, MAXICODE and
    * PDF_417.
    */
   public static final List<BarcodeFormat> TWO_DIMENSIONAL_FORMATS = Collections.singletonList(BarcodeFormat.QR_CODE);

   private final Context context;
   private final CodeScannerView view;
   private int camera = CAMERA_BACK;
   private List<BarcodeFormat> formats = ALL_FORMATS;
   private ScanMode scanMode = ScanMode.SINGLE;
   private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
   private boolean autoFocusEnabled = true;
   private boolean flashEnabled = false;
   private DecodeCallback decodeCallback;
   private ErrorCallback errorCallback;
   private boolean previewActive = false;

   public CodeScanner(Context context, CodeScannerView view) {
      this.context = context;
      this.view = view;
   }

   public int getCamera() { return camera; }
   public void setCamera(int camera) { this.camera = camera; }
   public List<BarcodeFormat> getFormats() { return formats; }
   public void setFormats(List<BarcodeFormat> formats) { this.formats = formats; }
   public ScanMode getScanMode() { return scanMode; }
   public void setScanMode(ScanMode scanMode) { this.scanMode = scanMode; }
   public AutoFocusMode getAutoFocusMode() { return autoFocusMode; }
   public void setAutoFocusMode(AutoFocusMode mode) { this.autoFocusMode = mode; }
   public boolean isAutoFocusEnabled() { return autoFocusEnabled; }
   public void setAutoFocusEnabled(boolean enabled) { this.autoFocusEnabled = enabled; }
   public boolean isFlashEnabled() { return flashEnabled; }
   public void setFlashEnabled(boolean enabled) { this.flashEnabled = enabled; }
   public DecodeCallback getDecodeCallback() { return decodeCallback; }
   public void setDecodeCallback(DecodeCallback callback) { this.decodeCallback = callback; }
   public ErrorCallback getErrorCallback() { return errorCallback; }
   public void setErrorCallback(ErrorCallback callback) { this.errorCallback = callback; }
   public boolean isPreviewActive() { return previewActive; }

   public void startPreview() {
      if(!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
         if(errorCallback != null) {
            errorCallback.onError(new IllegalStateException("No camera"));
         }
         return;
      }
      previewActive = true;
   }

   public void stopPreview() {
      previewActive = false;
   }

   public void releaseResources() {
      previewActive = false;
   }

   /** Decodes one frame; a found code goes to the decode callback, and SINGLE mode stops. */
   public boolean decode(BinaryBitmap frame) {
      try {
         // No hints are passed, so the list from setFormats does not narrow the search as it does
         // in the library, and the callback runs on the caller's thread rather than the library's
         // decoder thread.
         Result result = new MultiFormatReader().decode(frame);
         if(scanMode == ScanMode.SINGLE) {
            previewActive = false;
         }
         if(decodeCallback != null) {
            decodeCallback.onDecoded(result);
         }
         return true;
      } catch (NotFoundException e) {
         return false;
      }
   }
}
