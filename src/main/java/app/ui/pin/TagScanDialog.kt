/*
 * Shows a dark scan prompt as soon as it is built, and listens for RFID/NFC scans through the
 * repository's manager while its content exists. The first scan hands the tag bytes to the
 * callback and closes the dialog.
 */
package app.ui.pin

import android.nfc.Tag
import android.os.Bundle
import android.util.Log
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.pos.MenuRepository
import app.util2.encodeBase64
import mk.ebar.management.R
import mk.ebar.management.rfid.reader.RfidScanListener

class TagScanDialog(
    activity: FragmentActivity,
    val repository: MenuRepository,
    val onTagScanned: ((ByteArray?) -> Unit)?
) : AlertDialog(activity, 0), RfidScanListener {

    init {
        // The owner must be set before show(), because onCreate, run by show, registers only when
        // ownerActivity is a FragmentActivity.
        setOwnerActivity(activity)
        show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.setBackgroundDrawableResource(R.color.dark_transparent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_scan_nfc)
        (ownerActivity as? FragmentActivity)?.let {
            repository.container.getRfidManager().register(it, this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (ownerActivity as? FragmentActivity)?.let {
            repository.container.getRfidManager().unregister(it, this)
        }
    }

    override fun onScan(tagId: ByteArray, tag: Tag?): Boolean {
        Log.i("MainActivity", "Scanned ${String(tagId)} ${tagId.size} ${tagId.encodeBase64()}")
        onTagScanned?.invoke(tagId)
        // Dismissing detaches the window, and onDetachedFromWindow then unregisters the listener,
        // so later scans are not delivered here.
        dismiss()
        return true
    }
}
