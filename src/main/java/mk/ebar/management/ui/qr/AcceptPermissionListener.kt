package mk.ebar.management.ui.qr

import android.content.DialogInterface

/** Closes the camera permission notice; the screen stays without the camera. */
class AcceptPermissionListener(private val activity: QRScannerActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
