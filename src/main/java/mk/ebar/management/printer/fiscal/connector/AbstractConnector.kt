/*
 * Turns a printer URI into a concrete connection object and defines the contract every such
 * connection implements. getConnector reads the URI scheme and baud-rate query parameters, then
 * builds a serial, USB, TCP, Bluetooth, fake or Sunmi connector. For USB it first finds the
 * attached device with findUsbDevice and requests permission when it is missing. Connector
 * identity rests entirely on deviceUri: its hash is the item id, and two connectors are the same
 * item when their URIs are equal.
 */
package mk.ebar.management.printer.fiscal.connector

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.net.Uri

import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import mk.ebar.management.data.model.UniqueItem
import app.util2.getQueryParam

abstract class AbstractConnector(val context: Context) : UniqueItem, Closeable {

    abstract val deviceUri: Uri

    open val deviceName: String?
        get() {
            var result : String?
            result = deviceUri.getQueryParam("productName")
            if (result != null && !result.isEmpty()) {
                return result
            }
            result = deviceUri.authority
            if (result != null && result.length > 1) {
                return result
            }
            result = deviceUri.path
            return result
        }


    /**
     * Connectors with equal URIs always share this code, but different URIs can still collide, so
     * isSameItem is the real equality test.
     */
    override val itemIdCode: Long
        get() = deviceUri.hashCode().toLong()

    /**
     * Any item that is not a connector is never the same item, even if its id code matches.
     */
    override fun isSameItem(other: UniqueItem): Boolean {
        return if (other is AbstractConnector) {
            other.deviceUri == deviceUri
        } else {
            false
        }
    }

    @Throws(IOException::class)
    abstract suspend fun connect()


    @get:Throws(IOException::class)
    abstract val inputStream: InputStream

    @get:Throws(IOException::class)
    abstract val outputStream: OutputStream

    open fun repair() {

    }

    @Throws(IOException::class)
    abstract override fun close()


    companion object {

        val BAUDRATES = listOf(
            19200,
            38400,
            115200,
            57600,
            9600
        )

        // Searches only bonded devices and only while the adapter is enabled, comparing addresses
        // without regard to case. It returns null when the adapter is off, the device is not
        // paired, or the address is null.
        @SuppressLint("MissingPermission") private fun findBluetoothDevice(
            adapter: BluetoothAdapter, address: String?
        ) : BluetoothDevice? {
            if (adapter.isEnabled) {
                for (btDevice in adapter.bondedDevices) {
                    if (btDevice.address.equals(address, true)) {
                        return btDevice
                    }
                }
            }
            return null
        }

        // Vendor and product ids must both match. When either parameter is missing it parses to
        // null, which never equals a device's Int id, so no device matches. A non-numeric id
        // throws inside the try block and ends with null. The productName filter applies only when
        // that parameter is given.
        fun findUsbDevice(usbManager: UsbManager, uri: Uri): UsbDevice? {
            try {
                val vendorId = uri.getQueryParam("vendorId")?.toInt()
                val productId = uri.getQueryParam("productId")?.toInt()
                val deviceId = uri.getQueryParam("deviceId")?.toInt()
                val productName = uri.getQueryParam("productName")
                val devices = ArrayList<UsbDevice>()
                for (device in usbManager.deviceList.values) {
                    if (device.vendorId != vendorId) {
                        continue
                    }
                    if (device.productId != productId) {
                        continue
                    }
                    if (!productName.isNullOrEmpty() && device.productName != productName) {
                        continue
                    }
                    devices.add(device)
                }
                // Several matches: prefer the one with the requested deviceId
                if (devices.size > 1) {
                    val pickByDeviceId = devices.firstOrNull {
                        deviceId != null && it.deviceId == deviceId
                    }
                    pickByDeviceId?.let {
                        return it
                    }
                }
                devices.firstOrNull()?.let {
                    return it
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return null
        }

        @SuppressLint("MissingPermission")
        fun getConnector(context: Context, printerUri: Uri): AbstractConnector? {
            val scheme = printerUri.scheme ?: return null
            // The default is 9600, and "b" is read after "baudRate", so it wins:
            // ?baudRate=19200&b=38400 gives 38400. A non-numeric value throws
            // NumberFormatException to the caller.
            var baudRate = 9600
            var strBaudRate = printerUri.getQueryParam("baudRate")
            if (!strBaudRate.isNullOrBlank()) {
                baudRate = strBaudRate.toInt()
            }
            strBaudRate = printerUri.getQueryParam("b")
            if (!strBaudRate.isNullOrBlank()) {
                baudRate = strBaudRate.toInt()
            }
            // The scheme is matched case-insensitively. An unknown scheme throws instead of
            // returning null.
            when (scheme.lowercase()) {
                "unix" -> {
                    // The path serves as both the file and the name. The !! throws when the URI
                    // has no path.
                    return SerialConnector(
                        context, File(printerUri.path ?: ""), baudRate, printerUri.path!!
                    )
                }
                "usb" -> {
                    val usbManager =
                        context.getSystemService(Context.USB_SERVICE) as? UsbManager ?: return null
                    val usbDevice = findUsbDevice(usbManager, printerUri)
                    // When no device matches, control falls through to the final return null.
                    if (usbDevice != null) {
                        val hasPermission = usbManager.hasPermission(usbDevice)
                        // The permission request does not block, so the connector is returned
                        // before the user has answered.
                        if (!hasPermission) {
                            usbManager.requestPermission(
                                usbDevice, PendingIntent.getBroadcast(
                                    context, 0,
                                    Intent("mk.ebar.management.USB_PERMISSION"),
                                    PendingIntent.FLAG_IMMUTABLE
                                )
                            )
                        }
                        // This is true only when the parameter equals "true", ignoring case;
                        // anything else, or absence, gives false.
                        val usb2 = printerUri.getQueryParam("usb2")?.toBoolean() ?: false
                        return UsbDeviceConnector(
                            context,
                            usbManager,
                            usbDevice,
                            baudRate = baudRate,
                            usb2 = usb2
                        )
                    }
                }
                "tcp" -> {
                    val host = printerUri.host ?: "localhost"
                    // Uri.port is -1 when absent, so a URI without a port uses 9101 and one
                    // without a host uses localhost.
                    val port = printerUri.port.takeIf { it > 0 } ?: 9101
                    return NetworkConnector(
                        context, host, port, printerUri.getRS232TcpAdapterType() ?: RS232TcpAdapterType.UNKNOWN
                    )
                }
                "bt", "ble" -> {
                    // The !! throws on hardware without a Bluetooth adapter. Both schemes look the
                    // device up by using the authority as its address.
                    val btAdapter = BluetoothAdapter.getDefaultAdapter()!!
                    val btDevice = findBluetoothDevice(btAdapter, printerUri.authority) ?: return null
                    // Only LE-only devices get the LE serial connector; classic, dual-mode and
                    // unknown types get SPP.
                    return when (btDevice.type) {
                        BluetoothDevice.DEVICE_TYPE_LE -> {
                            BluetoothLeSerialConnector(context, btAdapter, btDevice)
                        }
                        else -> {
                            BluetoothSppConnector(context, btAdapter, btDevice)
                        }
                    }
                }
                "null" -> {
                    return FakeConnector(context, printerUri.host ?: "null")
                }
                "sunmi" -> {
                    return SunmiConnector(context)
                }
                else -> throw IllegalStateException("Unexpected value: $scheme")
            }

            // Reached only from the usb branch when no device matched, because every other branch
            // returns or throws.
            return null
        }
    }
}
