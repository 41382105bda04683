/*
 * Connects to a classic Bluetooth printer by opening an RFCOMM socket to the device's serial-port
 * service record and exposing that socket's streams. connect must succeed before inputStream or
 * outputStream is read. Until then, and after close, both streams throw IOException naming
 * deviceUri. The socket field is the only state, and it is set only after a successful connect.
 */
package mk.ebar.management.printer.fiscal.connector

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.net.Uri
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

/** Classic Bluetooth printer over the serial port profile (RFCOMM). */
@SuppressLint("MissingPermission")
class BluetoothSppConnector(
    context: Context,
    btAdapter: BluetoothAdapter?,
    btDevice: BluetoothDevice,
) : BluetoothConnector(context, btAdapter, btDevice) {

    private var socket: BluetoothSocket? = null

    /**
     * A null or blank device name falls back to the address, so an unnamed printer still gets a
     * label.
     */
    override val deviceName: String
        get() = bluetoothDevice.name?.takeIf { it.isNotBlank() } ?: bluetoothDevice.address

    override val deviceUri: Uri
        get() = Uri.parse("bt://${bluetoothDevice.address}")

    override suspend fun connect() {
        // Discovery is cancelled first because an ongoing scan slows the RFCOMM connection.
        bluetoothAdapter?.cancelDiscovery()
        val socket = bluetoothDevice.createRfcommSocketToServiceRecord(SPP_UUID)
        try {
            socket.connect()
        } catch (e: IOException) {
            runCatching { socket.close() }
            throw e
        }
        this.socket = socket
    }

    override val inputStream: InputStream
        get() = socket?.inputStream ?: throw IOException("Not connected $deviceUri")

    override val outputStream: OutputStream
        get() = socket?.outputStream ?: throw IOException("Not connected $deviceUri")

    override fun close() {
        socket?.close()
        // Clearing the field makes later stream reads throw instead of using a closed socket.
        socket = null
    }

    companion object {
        val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }
}
