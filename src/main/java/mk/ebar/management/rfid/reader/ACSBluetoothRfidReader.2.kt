@file:OptIn(ExperimentalStdlibApi::class)

package mk.ebar.management.rfid.reader

import android.bluetooth.BluetoothGatt
import android.util.Log
import com.obvario.bluetooth.BluetoothReader
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeout

private const val TAG = "ACSBluetoothRfidReader"

/**
 * Returns the ATR, or null on a non-success GATT status; throws if the request isn't sent or times
 * out.
 */
suspend fun BluetoothReader.cardPowerOn(timeout: Long = 1000): ByteArray? {
    Log.d(TAG, "cardPowerOn")
    val channel = Channel<ByteArray?>()
    var failedStatus = 0
    setOnAtrAvailableListener { _, response, status ->
        Log.d(TAG, "cardPowerOn response: ${response.toHexString()}")
        setOnResponseApduAvailableListener(null)
        if (status == BluetoothGatt.GATT_SUCCESS) {
            channel.trySend(response)
        } else {
            failedStatus = status
            channel.trySend(null)
        }
    }
    if (!powerOnCard()) {
        setOnAtrAvailableListener(null)
        throw Exception("Failed to power-on card")
    }
    try {
        return withTimeout(timeout) {
            channel.receive()
        }
    } catch (e: Exception) {
        // failedStatus is still 0 here when nothing arrived before the timeout.
        throw Exception("Command failed $failedStatus")
    } finally {
        setOnResponseApduAvailableListener(null)
    }
}

/**
 * Returns the raw response, or null on a non-success GATT status; throws on send failure or
 * timeout.
 */
suspend fun BluetoothReader.executeApduCommand(
    command: ByteArray,
    timeout: Long = 1000,
): ByteArray? {
    Log.d(TAG, "executeApduCommand ${command.toHexString()}")
    val channel = Channel<ByteArray?>()
    var failedStatus = 0
    setOnResponseApduAvailableListener { _, response, status ->
        Log.d(TAG, "executeApduCommand response: ${response.toHexString()}")
        // Cleared inside the callback so one command consumes exactly one response.
        setOnResponseApduAvailableListener(null)
        if (status == BluetoothGatt.GATT_SUCCESS) {
            channel.trySend(response)
        } else {
            failedStatus = status
            channel.trySend(null)
        }
    }
    if (!transmitApdu(command)) {
        setOnAtrAvailableListener(null)
        throw Exception("Failed to transmitApdu")
    }
    try {
        return withTimeout(timeout) {
            channel.receive()
        }
    } catch (e: Exception) {
        throw Exception("Command failed $failedStatus")
    } finally {
        // Runs on timeout too, so a late response finds no listener.
        setOnResponseApduAvailableListener(null)
    }
}

suspend fun BluetoothReader.executeEscapeCommand(
    command: ByteArray,
    timeout: Long = 500,
    failOnTimeout: Boolean = true,
): ByteArray? {
    Log.d(TAG, "executeEscapeCommand ${command.toHexString()}")
    val channel = Channel<ByteArray?>()
    var failedStatus = 0
    setOnEscapeResponseAvailableListener { _, response, status ->
        Log.d(TAG, "executeEscapeCommand response: ${response.toHexString()}")
        setOnEscapeResponseAvailableListener(null)
        if (status == BluetoothGatt.GATT_SUCCESS) {
            channel.trySend(response)
        } else {
            failedStatus = status
            channel.trySend(null)
        }
    }
    if (!transmitEscapeCommand(command)) {
        setOnAtrAvailableListener(null)
        throw Exception("Failed to transmitEscapeCommand")
    }
    try {
        return withTimeout(timeout) {
            channel.receive()
        }
    } catch (e: Exception) {
        // With failOnTimeout off, a timeout returns null, the same as a failed status.
        if (failOnTimeout) {
            throw ACSCommandTimeout("Command failed $failedStatus ${e.message}")
        } else {
            return null
        }
    } finally {
        setOnEscapeResponseAvailableListener(null)
    }
}

/** Parse APDU response; the trailing status word must be 90 00. */
fun ByteArray.parseApduResponse(): ByteArray {
    if (this.size < 2) throw ApduException(ByteArray(0))
    val sw = this.sliceArray(size - 2 until size)
    if (sw[0] != 0x90.toByte() || sw[1] != 0x00.toByte()) throw ApduException(sw)
    return this.sliceArray(0 until size - 2)
}
