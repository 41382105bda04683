/*
 * Carries a byte stream over a Bluetooth LE GATT link to a printer. connect opens the link and
 * blocks while the callback discovers services, picks the first characteristic with a write
 * property for output and subscribes to the first one that notifies; connect fails if this takes
 * over ten seconds or finds nothing writable. Notified bytes arrive on the callback's thread and
 * go into a pipe that inputStream reads, while outputStream sends data in 20-byte writes with
 * retries. Both sides share the gatt and writeCharacteristic fields, and close clears gatt so that
 * later writes fail.
 */
package mk.ebar.management.printer.fiscal.connector

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.net.Uri
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.util.concurrent.CountDownLatch
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Bluetooth LE printer that offers a serial bridge: bytes go to the first writable
 * characteristic, and notifications of the first notifying one come back as input.
 */
@SuppressLint("MissingPermission")
class BluetoothLeSerialConnector(
    context: Context,
    btAdapter: BluetoothAdapter?,
    btDevice: BluetoothDevice,
) : BluetoothConnector(context, btAdapter, btDevice) {

    private var gatt: BluetoothGatt? = null
    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    private val received = PipedOutputStream()
    /**
     * Holds up to 4096 received bytes. Once the buffer is full, the callback thread blocks in
     * write until the reader drains it.
     */
    private val input = PipedInputStream(received, 4096)
    /**
     * onServicesDiscovered opens this latch whether or not it found usable characteristics, so
     * connect waits only for discovery to finish, not for it to succeed.
     */
    private val ready = CountDownLatch(1)

    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            // Service discovery starts only once the link is connected; other state changes are
            // not handled here.
            if (newState == BluetoothProfile.STATE_CONNECTED) gatt.discoverServices()
        }

        @Suppress("DEPRECATION")
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            val characteristics = gatt.services.flatMap { it.characteristics }
            writeCharacteristic = characteristics.firstOrNull {
                it.properties and (BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
            }
            characteristics.firstOrNull { it.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0 }?.let {
                gatt.setCharacteristicNotification(it, true)
                // 0x2902 is the standard client characteristic configuration descriptor. Writing
                // ENABLE_NOTIFICATION_VALUE to it asks the device to send notifications, alongside
                // the local setCharacteristicNotification call.
                it.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"))?.let { descriptor ->
                    descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    gatt.writeDescriptor(descriptor)
                }
            }
            ready.countDown()
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // The characteristic's value holds the notified bytes; a null value is skipped.
            characteristic.value?.let { received.write(it) }
        }
    }

    override val deviceName: String
        get() = bluetoothDevice.name?.takeIf { it.isNotBlank() } ?: bluetoothDevice.address

    override val deviceUri: Uri
        get() = Uri.parse("ble://${bluetoothDevice.address}")

    override suspend fun connect() {
        gatt = bluetoothDevice.connectGatt(context, false, callback)
        // A null writeCharacteristic after the latch opens means discovery found nothing writable,
        // so connect fails at once instead of waiting out the ten seconds.
        if (!ready.await(10, TimeUnit.SECONDS) || writeCharacteristic == null) {
            throw IOException("No serial service on $deviceUri")
        }
    }

    override val inputStream: InputStream
        get() = input

    override val outputStream: OutputStream
        get() = object : OutputStream() {
            override fun write(b: Int) = write(byteArrayOf(b.toByte()), 0, 1)

            @Suppress("DEPRECATION")
            override fun write(b: ByteArray, off: Int, len: Int) {
                val characteristic = writeCharacteristic ?: throw IOException("Not connected $deviceUri")
                // 20 bytes fit in one write of the default MTU
                for (start in off until off + len step 20) {
                    characteristic.value = b.copyOfRange(start, minOf(start + 20, off + len))
                    var sent = false
                    var tries = 0
                    while (!sent) {
                        // A link that stays busy for a second is taken as lost.
                        if (tries++ == 100) throw IOException("Write failed $deviceUri")
                        // A false return means the write was not started, so it is retried rather
                        // than treated as an error.
                        sent = (gatt ?: throw IOException("Not connected $deviceUri")).writeCharacteristic(characteristic)
                        // The sleep also runs after a successful write, so consecutive chunks are
                        // at least 10 ms apart.
                        Thread.sleep(10)
                    }
                }
            }
        }

    override fun close() {
        gatt?.close()
        gatt = null
        // Closing the writing end of the pipe lets the reader drain what remains and then reach
        // end of stream.
        received.close()
    }
}
