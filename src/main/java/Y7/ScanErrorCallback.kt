package Y7

import android.widget.Toast
import com.budiyev.android.codescanner.ErrorCallback
import mk.ebar.management.ui.qr.QRScannerActivity

/** A camera failure is shown to the user. */
class ScanErrorCallback(private val activity: QRScannerActivity) : ErrorCallback {
    override fun onError(thrown: Throwable) {
        activity.runOnUiThread {
            Toast.makeText(activity, thrown.message ?: thrown.toString(), Toast.LENGTH_LONG).show()
        }
    }
}
