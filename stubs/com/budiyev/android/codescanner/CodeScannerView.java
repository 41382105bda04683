// Stand-in for code-scanner (com.budiyev.android:code-scanner, not served by Maven Central): the
// view that holds the camera preview.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

   public CodeScannerView(Context context) {
      super(context);
   }

   public CodeScannerView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
