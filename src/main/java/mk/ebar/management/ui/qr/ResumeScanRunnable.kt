package mk.ebar.management.ui.qr

/** Starts scanning again after a code was taken. */
class ResumeScanRunnable(private val activity: QRScannerActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (!activity.isFinishing) activity.startScanning()
    }
}
