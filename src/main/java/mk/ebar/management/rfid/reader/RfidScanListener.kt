/*
 * Receives each scanned tag id, with the Android Tag only when one is available.
 */
package mk.ebar.management.rfid.reader

import android.nfc.Tag

interface RfidScanListener {
    fun onScan(tagId: ByteArray, tag: Tag?): Boolean
}
