/*
 * Lets an Android Tag object work through an ACS Bluetooth reader by implementing the INfcTag
 * binder interface and sending the tag's commands to that reader as APDUs. transceive reads the
 * first byte of each raw command and turns MIFARE read, write and Classic authentication commands
 * into PC/SC-style APDUs with class byte 0xFF. Any other command is sent to the reader unchanged.
 * execute blocks on the reader call and wraps the parsed reply, or a failure, in a
 * TransceiveResult built by transceiveResult. Presence, NDEF state and the technology list are
 * fixed answers.
 */
package mk.ebar.management.rfid.reader.acs

import android.annotation.SuppressLint
import android.nfc.INfcTag
import android.nfc.NdefMessage
import android.nfc.Tag as TagImpl
import android.nfc.TransceiveResult
import android.os.Build
import android.os.Parcelable

import com.acs.bluetooth.BluetoothReader

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.runBlocking

import mk.ebar.management.rfid.reader.ApduException
import mk.ebar.management.rfid.reader.executeApduCommand
import mk.ebar.management.rfid.reader.parseApduResponse

import org.lsposed.hiddenapibypass.HiddenApiBypass

// TransceiveResult's constructor is hidden API, so it is created through HiddenApiBypass
@SuppressLint("PrivateApi")
fun transceiveResult(status: Int = 0, data: ByteArray? = null): TransceiveResult {
    // On platforms older than Android P (API 28) this throws instead of building a result.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        throw Exception("Not supported")
    } else {
        val creator: Parcelable.Creator<TransceiveResult> = TransceiveResult.CREATOR
        // Calls the hidden (status, data) constructor through reflection; failure results keep
        // data as null.
        return HiddenApiBypass.newInstance(TransceiveResult::class.java, status, data) as TransceiveResult
    }
}

/**
 * reader receives every APDU this stub sends, and techList is what getTechList reports.
 */
class RfidServiceStub(
    val reader: BluetoothReader,
    val techList: List<Int>
) : INfcTag.Stub() {
    companion object {
        /**
         * These values become the TransceiveResult status or the return value of connect and
         * reconnect; this class itself only produces SUCCESS and FAILURE.
         */
        const val RESULT_SUCCESS = 0
        const val RESULT_FAILURE = 1
        const val RESULT_TAGLOST = 2
        const val RESULT_EXCEEDED_LENGTH = 3
    }

    override fun canMakeReadOnly(ndefType: Int): Boolean {
        TODO("Not yet implemented")
    }

    override fun connect(nativeHandle: Int, technology: Int): Int {
        // Only records the technology; nativeHandle is ignored throughout the class.
        currentTech = technology
        return RESULT_SUCCESS
    }

    override fun formatNdef(nativeHandle: Int, key: ByteArray?): Int {
        TODO("Not yet implemented")
    }



    override fun getExtendedLengthApdusSupported(): Boolean {
        TODO("Not yet implemented")
    }

    override fun getMaxTransceiveLength(technology: Int): Int {
        TODO("Not yet implemented")
    }

    /**
     * A single value shared by all technologies; it starts at 1000 and resetTimeouts restores that
     * value.
     */
    private var timeout: Int = 1000
    override fun getTimeout(technology: Int): Int = timeout

    override fun ndefMakeReadOnly(nativeHandle: Int): Int {
        TODO("Not yet implemented")
    }

    override fun ndefRead(nativeHandle: Int): NdefMessage? {
        TODO("Not yet implemented")
    }

    override fun ndefWrite(nativeHandle: Int, msg: NdefMessage?): Int {
        TODO("Not yet implemented")
    }

    override fun rediscover(nativehandle: Int): TagImpl? {
        TODO("Not yet implemented")
    }

    /** The reader's tag stays the one it was made for. */
    override fun isTagUpToDate(cookie: Long): Boolean = true

    override fun resetTimeouts() {
        timeout = 1000
    }

    override fun setTimeout(technology: Int, timeout: Int): Int {
        // The technology argument is ignored, and the stored value is returned.
        this.timeout = timeout
        return this.timeout
    }

    private var currentTech = -1

    /**
     * Blocks the calling thread until the suspend call finishes. The result is a success only if
     * both executeApduCommand and parseApduResponse return non-null; any exception gives FAILURE
     * with no data.
     */
    private fun execute(input: ByteArray): TransceiveResult {
        return runBlocking(EmptyCoroutineContext) {
            try {
                val res2 = executeApduCommand(reader = reader, apduCommand = input)
                val res = res2?.let { parseApduResponse(res2) }
                if (res != null) transceiveResult(RESULT_SUCCESS, res) else transceiveResult(RESULT_FAILURE)
            } catch (e: ApduException) {
                transceiveResult(RESULT_FAILURE)
            } catch (e: Exception) {
                transceiveResult(RESULT_FAILURE)
            }
        }
    }

    override fun transceive(
        nativeHandle: Int,
        data: ByteArray?,
        raw: Boolean
    ): TransceiveResult? {
        if (data == null) return transceiveResult(RESULT_FAILURE)

        // The command byte is masked to unsigned, so 0xA0 compares as 160 rather than -96.
        when (data[0].toInt() and 0xFF) {
            // MIFARE read
            0x30 -> {
                // The length is the third byte if there is one, otherwise 16; for example [0x30,
                // 0x04] becomes FF B0 00 04 10, a 16-byte read from block 4.
                val len: Byte = if (2 < data.size) data[2] else 0x10
                return execute(
                    byteArrayOf(
                        0xFF.toByte(),  // CLA
                        0xB0.toByte(),  // INS
                        0,
                        data[1],  // address of data
                        len
                    )
                )
            }
            // MIFARE write
            0xA0 -> {
                // Builds an Update Binary whose Lc counts the bytes after the command and address;
                // for example [0xA0, 0x05] plus 16 bytes becomes FF D6 00 05 10 followed by those
                // 16 bytes.
                val data = byteArrayOf(
                    0xFF.toByte(),  // CLA
                    0xD6.toByte(),  // INS
                    0,
                    data[1],  // address of data
                    (data.size - 2).toByte()
                ) + data.takeLast((data.size - 2).coerceAtLeast(0))
                return execute(data)
            }
            // MIFARE Classic authentication with key A (0x60) or key B (0x61)
            0x61, 0x60 -> {
                // Expected layout: byte 0 is the key type, byte 1 the block, bytes 2..5 the UID
                // and bytes 6..11 the six-byte key.
                val block = data[1]
                val uid = data.sliceArray(2..5)
                val keyType = data[0]
                val data = data.sliceArray(6 .. 11)  // key


                val res = try {
                    runBlocking(EmptyCoroutineContext) {
                        // Load Authentication Keys into the reader's key slot 0
                        val data_ = byteArrayOf(0xFF.toByte(), 0x82.toByte(), 0, 0, 6) + data
                        val res2 = executeApduCommand(reader = reader, apduCommand = data_)
                        val res = res2?.let { parseApduResponse(it) }
                        // If the key cannot be loaded, the authentication step is skipped.
                        if (res == null) {
                            return@runBlocking transceiveResult(RESULT_FAILURE)
                        }

                        // Authenticate the block with the key in slot 0
                        execute(byteArrayOf(0xFF.toByte(), 0x86.toByte(), 0, 0, 5, 1, 0, block, keyType, 0))
                    }
                } catch (e: Exception) {
                    transceiveResult(RESULT_FAILURE)
                }
                return res
            }
            // Unknown command, pass-through
            else -> {
                // The caller's bytes must already form a complete APDU for the reader.
                return execute(data)
            }
        }
    }

    override fun getTechList(nativeHandle: Int): IntArray {
        // Returns a new array on each call.
        return techList.toIntArray()
    }

    /**
     * Fixed answers: never NDEF, always present and writable, and reconnect always succeeds.
     */
    override fun isNdef(nativeHandle: Int) = false

    override fun isPresent(nativeHandle: Int) = true

    override fun ndefIsWritable(nativeHandle: Int) = true

    override fun reconnect(nativeHandle: Int) = RESULT_SUCCESS
}
