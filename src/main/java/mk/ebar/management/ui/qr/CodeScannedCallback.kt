package mk.ebar.management.ui.qr

import com.budiyev.android.codescanner.DecodeCallback
import com.google.zxing.Result

/** A code the camera decoded goes to the activity on the main thread. */
class CodeScannedCallback(private val activity: QRScannerActivity) : DecodeCallback {
    override fun onDecoded(result: Result) {
        activity.runOnUiThread { activity.handleScannedCode(result.text) }
    }
}
