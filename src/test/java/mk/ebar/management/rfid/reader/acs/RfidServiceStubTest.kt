package mk.ebar.management.rfid.reader.acs

import android.bluetooth.BluetoothGatt
import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.os.Bundle
import com.acs.bluetooth.Acr3901us1Reader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A MIFARE Classic tag read through the Bluetooth reader, built as the reader builds it for a presented card. */
@RunWith(RobolectricTestRunner::class)
class RfidServiceStubTest {

    @Test
    fun sectorAuthenticationLoadsTheKeyThenAuthenticatesTheSectorBlock() {
        val sent = mutableListOf<String>()
        val reader = object : Acr3901us1Reader(null, emptyList()) {
            override fun transmitApdu(command: ByteArray): Boolean {
                sent += command.joinToString("") { "%02X".format(it) }
                responseApduAvailableListener?.onResponseApduAvailable(this, byteArrayOf(0x90.toByte(), 0), BluetoothGatt.GATT_SUCCESS)
                return true
            }
        }
        val nfcA = Bundle().apply { putShort("sak", 0x09); putByteArray("atqa", byteArrayOf(0x44, 0x03)) }
        val tag = Tag(byteArrayOf(4, 0xA1.toByte(), 0xB2.toByte(), 0xC3.toByte()), intArrayOf(1, 8), arrayOf(nfcA, Bundle()), 1, 0L,
            RfidServiceStub(reader, listOf(1, 8)))
        val mifare = MifareClassic.get(tag)
        tag.setConnectedTechnology(8) // what connect() does on a device; Robolectric's connect() doesn't reach the tag
        // The reader's answer becomes a TransceiveResult through HiddenApiBypass, which needs ART: on the JVM only the commands are seen.
        runCatching { mifare.authenticateSectorWithKeyA(1, byteArrayOf(1, 2, 3, 4, 5, 6)) }
        // Sector 1 starts at block 4; the key goes to the reader's slot 0 and key A (0x60) of that slot is used.
        assertEquals(listOf("FF82000006010203040506", "FF860000050100046000"), sent)
    }
}
