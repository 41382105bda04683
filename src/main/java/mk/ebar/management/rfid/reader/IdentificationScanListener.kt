/*
 * Listener whose raw-scan callback returns false by default, adding a suspending callback for a
 * serial's user identifications.
 */
package mk.ebar.management.rfid.reader

import android.nfc.Tag
import mk.ebar.management.data.model.identification.UserIdentification

interface IdentificationScanListener:RfidScanListener {
    override fun onScan(tagId: ByteArray, tag: Tag?) : Boolean = false

    suspend fun onIdentification(rfidSerial: Long, identifications:List<UserIdentification>) : Boolean = false
}
