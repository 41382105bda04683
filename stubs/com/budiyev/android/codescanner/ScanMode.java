// Stand-in for code-scanner (not served by Maven Central).
package com.budiyev.android.codescanner;

public enum ScanMode {
   SINGLE,
   CONTINUOUS,
   PREVIEW
}
