/*
 * Presents a Bluetooth LE device as a connector, deriving its display name and identifying URI
 * from the device's name and address.
 */
package mk.ebar.management.printer.fiscal.connector

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.net.Uri

import java.io.InputStream
import java.io.OutputStream

@SuppressLint("MissingPermission")
class BluetoothLeConnector constructor(
    context: Context,
    btAdapter: BluetoothAdapter?,
    btDevice: BluetoothDevice,
) : BluetoothConnector(context, btAdapter, btDevice) {

    /**
     * A null or blank device name falls back to the address.
     */
    override val deviceName: String
        get() = bluetoothDevice.name
            ?.let { if (it.isBlank()) null else it }
            ?: address

    val address = bluetoothDevice.address

    override suspend fun connect() {
    }

    /**
     * A null name becomes the text "null" in the path. Because identity derives from this URI, a
     * change in the device name changes itemIdCode and isSameItem.
     */
    override val deviceUri: Uri
        get() = Uri.parse("ble://${address}/${bluetoothDevice.name}")

    override val inputStream: InputStream
        get() = TODO("Not yet implemented")

    override val outputStream: OutputStream
        get() = TODO("Not yet implemented")

    override fun close() {
    }

    companion object
}
