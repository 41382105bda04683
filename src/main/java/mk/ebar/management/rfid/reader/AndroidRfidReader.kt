/*
 * Exposes the device's built-in NFC adapter as an RfidReader. start looks up the default adapter
 * once and publishes whether NFC is enabled through the LiveData. register then turns on reader
 * mode for the activity across the NFC-A, B, F, V and barcode technologies, handing tags on
 * through an NfcTagCallback built from the listener. stop and unregister both turn reader mode
 * off, and stop also marks the reader unavailable. The adapter is obtained only in start, so
 * register and isAvailable do nothing useful before start has run.
 */
package mk.ebar.management.rfid.reader

import android.nfc.NfcAdapter
import android.nfc.Tag
import app.pos.MultiActionFunction
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util2.NfcTagCallback

class AndroidRfidReader : RfidReader {
    override var requiresTag = false

    override val address: String
        get() {
            return "android"
        }

    val isAvailableLiveDataInternal: MutableLiveData<Boolean> = MutableLiveData(false)
    override val isAvailableLiveData: LiveData<Boolean> = isAvailableLiveDataInternal
    override fun isAvailable(activity: FragmentActivity): Boolean {
        // Reports false until start has found an adapter, and reads the live enabled state rather
        // than the cached LiveData value.
        return nfcAdapter?.isEnabled ?: false
    }

    override fun register(activity: FragmentActivity, listener: RfidScanListener) {
        try {
            // Reader mode is enabled only when an adapter exists and NFC is on; otherwise
            // registration quietly does nothing.
            nfcAdapter?.takeIf { it.isEnabled }?.let {
                val onNfcTagScanned: (Tag) -> Unit = { tag -> listener.onScan(tag.id, tag) }
                val options = Bundle()
                // SKIP_NDEF_CHECK stops the system from probing each tag for NDEF content before
                // the callback receives it.
                val flags = (NfcAdapter.FLAG_READER_NFC_A or
                        NfcAdapter.FLAG_READER_NFC_B or
                        NfcAdapter.FLAG_READER_NFC_F or
                        NfcAdapter.FLAG_READER_NFC_V or
                        NfcAdapter.FLAG_READER_NFC_BARCODE or
                        NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK
                        )

                it.enableReaderMode(
                    activity,
                    NfcTagCallback(MultiActionFunction(listener, 3)),
                    flags,
                    options
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun start(activity: FragmentActivity) {
        // The adapter is looked up only once, and availability reflects NFC being enabled at each
        // start.
        if (nfcAdapter == null) {
            try {
                nfcAdapter = NfcAdapter.getDefaultAdapter(activity)?.apply {
                    isAvailableLiveDataInternal.value = isEnabled
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            isAvailableLiveDataInternal.value = nfcAdapter?.isEnabled ?: false
        }
    }

    override fun stop(activity: FragmentActivity) {
        try {
            // A destroyed activity is skipped, so neither reader mode nor the availability flag is
            // touched after destruction.
            activity.takeIf { !it.isDestroyed }?.let {
                nfcAdapter?.disableReaderMode(activity)
                isAvailableLiveDataInternal.value = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun unregister(activity: FragmentActivity, listener: RfidScanListener) {
        try {
            // Turns reader mode off for the whole activity; the listener argument plays no part.
            nfcAdapter?.disableReaderMode(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null until start obtains the default adapter, and stays null on devices without NFC, which
     * turns the other methods into no-ops.
     */
    private var nfcAdapter: NfcAdapter? = null

    companion object {
        /** A tag the phone's NFC found, handed to the listener with its id. */
        fun onNfcTag(listener: RfidScanListener, tag: Tag) = listener.onScan(tag.id, tag)
    }
}
