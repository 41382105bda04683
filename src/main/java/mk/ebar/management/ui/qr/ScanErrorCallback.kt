package mk.ebar.management.ui.qr

import android.widget.Toast
import com.budiyev.android.codescanner.ErrorCallback

/** A camera failure is shown to the user. */
class ScanErrorCallback(private val activity: QRScannerActivity) : ErrorCallback {
    override fun onError(thrown: Throwable) {
        activity.runOnUiThread {
            Toast.makeText(activity, thrown.message ?: thrown.toString(), Toast.LENGTH_LONG).show()
        }
    }
}
