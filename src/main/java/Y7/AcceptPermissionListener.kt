package Y7

import android.content.DialogInterface
import mk.ebar.management.ui.qr.QRScannerActivity

/** Closes the camera permission notice; the screen stays without the camera. */
class AcceptPermissionListener(private val activity: QRScannerActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
