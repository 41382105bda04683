/*
 * Opens a serial link to a USB device and exposes it as a pair of byte streams. connect checks
 * permission, then walks the drivers list and calls tryConnect for each until one opens the
 * device's first port and builds the streams. If none succeeds, it records the device and its
 * interfaces with the crash reporter and throws. The port and both streams are set together on
 * success and cleared together by close. close takes the same lock as the stream getters.
 */
package mk.ebar.management.printer.fiscal.connector

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.net.Uri
import android.util.Log

import app.crash.CrashReporter
import okhttp3.internal.closeQuietly
import com.google.firebase.crashlytics.KeyValueBuilder
import app.util2.getQueryParam

import com.hoho.android.usbserial.driver.CdcAcmSerialDriver
import com.hoho.android.usbserial.driver.Ch34xSerialDriver
import com.hoho.android.usbserial.driver.Cp21xxSerialDriver
import com.hoho.android.usbserial.driver.FtdiSerialDriver
import com.hoho.android.usbserial.driver.ProbeTable
import com.hoho.android.usbserial.driver.ProlificSerialDriver
import com.hoho.android.usbserial.driver.UsbSerialDriver
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialProber

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import mk.ebar.management.printer.fiscal.UsbDeviceNotAvailableException

/**
 * This is the order in which connect tries drivers, and the first one that opens the port wins.
 */
internal val drivers: List<Class<out UsbSerialDriver>> = listOf(
    CdcAcmSerialDriver::class.java,
    ProlificSerialDriver::class.java,
    FtdiSerialDriver::class.java,
    Cp21xxSerialDriver::class.java,
    Ch34xSerialDriver::class.java,
    NCCdcAcmSerialDriver::class.java
)

class UsbDeviceConnector(
    context: Context,
    private val usbManager: UsbManager,
    val device: UsbDevice,
    private val baudRate: Int = 115200,
    private val statusStr: String = "",
    private val usb2: Boolean = false
) : AbstractConnector(context) {

    // W_TIMEOUT is the write timeout in milliseconds that UsbSerialOutputStream passes to every
    // port write.
    companion object {
        const val R_TIMEOUT = 500
        const val W_TIMEOUT = 500

        /**
         * Formats endpoint i as its numeric type, direction and address separated by spaces, and
         * is used only in the failure report.
         */
        internal fun UsbInterface.describeEndpoint(i: Int) = getEndpoint(i).run {
            "$type $direction $address"
        }
    }

    // These are non-null only after a successful tryConnect; the stream getters throw while they
    // are null.
    private var port: UsbSerialPort? = null
    private var mInputStream: InputStream? = null
    private var mOutputStream: OutputStream? = null

    private fun tryConnect(driver: Class<out UsbSerialDriver>): Boolean {
        // The table maps only this device's vendor and product id to the one driver class, so the
        // prober is forced to build that driver.
        val table = ProbeTable().apply {
            addProduct(device.vendorId, device.productId, driver)
        }
        val prober = UsbSerialProber(table)
        val serialDriver = prober.probeDevice(device)

        val ports = serialDriver.ports
        // The IOException is caught by connect, which then moves on to the next driver.
        if (ports.isEmpty()) throw IOException("No driver found for this device")

        val connection = usbManager.openDevice(serialDriver.device)
        if (connection == null) return false

        val port = ports.first()
        // open sits outside the try, so if it throws, the exception reaches connect's catch
        // without a close here.
        port.open(connection)
        try {
            // The parameters are 8 data bits, 1 stop bit and parity 0, which is none in this
            // library.
            port.setParameters(baudRate, 8, 1, 0)

            mInputStream = if (usb2) UsbSerialInputStream2(port) else UsbSerialInputStream1(port)
            mOutputStream = UsbSerialOutputStream(port)

            // The port is stored only after both streams exist, so close never sees a port from a
            // failed attempt.
            this.port = port
            return true
        } catch (e: Exception) {
            Log.e("UsbDeviceCon", e.message ?: "Failed")
            // The port is closed on failure so that the next driver in the list can open the
            // device again.
            port.close()
        }
        return false
    }

    // It closes the streams and then the port, ignoring errors, and it can be called repeatedly.
    @Synchronized
    override fun close() {
        mInputStream?.closeQuietly()
        mOutputStream?.closeQuietly()
        port?.closeQuietly()
        port = null
        mInputStream = null
        mOutputStream = null
    }

    override suspend fun connect() {
        // Without permission it fails before any driver is tried.
        if (!usbManager.hasPermission(device))
            throw IOException(
                "No permission to usb ${device.productName} ${device.productId} " +
                        "${device.vendorId} ${device.deviceClass}"
            )

        for (driver in drivers) {
            try {
                if (tryConnect(driver)) return
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // No driver worked: record the device details for the crash report
        val reporter = CrashReporter.getInstance()
        with(KeyValueBuilder(reporter.core)) {

            var prop = "device_name"
            key(prop, device.deviceName)
            prop = "product_name"
            key(prop, device.productName ?: "-")
            prop = "manufacturer_name"
            key(prop, device.manufacturerName ?: "-")
            prop = "device_id"
            key(prop, device.deviceId.toString())
            prop = "vendor_id"
            key(prop, device.vendorId.toString())
            prop = "device_class"
            key(prop, device.deviceClass.toString())

            prop = "device_int_count"
            key(prop, device.interfaceCount.toString())
            prop = "baudRate"
            key(prop, baudRate.toString())

            // Adds one key per interface, such as interface_0, holding the interface class and
            // every endpoint as type direction address.
            for (i in 0..< device.interfaceCount) {
                device.getInterface(i).apply {
                    val endpoints = (0..<endpointCount).joinToString { describeEndpoint(it) }
                    key("interface_${i}", "Cls: $interfaceClass Ep: $endpoints")
                }
            }
        }

        throw Exception("Failed to connect")
    }

    // Only the device is compared; baud rate and statusStr are ignored, which matches hashCode.
    override fun equals(other: Any?): Boolean {
        if (other != null && other is UsbDeviceConnector)
            return device == other.device
        return false
    }

    // It reads the names back from deviceUri. Product P with manufacturer M gives "P (M)". If the
    // manufacturer is blank, it gives "P (statusStr)", or "P" alone when statusStr is blank.
    // Without a product name it uses an authority longer than one character, else the path, else
    // "n/a".
    override val deviceName: String get() = deviceUri.run {
        val productName = getQueryParam("productName")?.takeIf { it.isNotEmpty() }
        if (productName == null) authority?.takeIf { it.length > 1 } ?: path ?: "n/a"
        else getQueryParam("manufacturerName")?.let { manuf ->
            val m = if (!manuf.isBlank()) manuf else null
            if (m != null) "$productName ($m)" else null
        } ?:
        if (statusStr.isNotBlank()) "$productName ($statusStr)"
        else productName
    }
    // A new Uri is built on each access, and null names become empty strings, which deviceName
    // treats as absent.
    override val deviceUri: Uri get() = Uri.parse("usb://${device.deviceName}")
        .buildUpon()
        .appendQueryParameter("productName", device.productName ?: "")
        .appendQueryParameter("manufacturerName", device.manufacturerName ?: "")
        .appendQueryParameter("vendorId", device.vendorId.toString())
        .appendQueryParameter("productId", device.productId.toString())
        .appendQueryParameter("deviceId", device.deviceId.toString())
        .appendQueryParameter("baudRate", baudRate.toString())
        .build()

    // It throws UsbDeviceNotAvailableException before a successful connect or after close.
    @get:Synchronized
    override val inputStream: InputStream get() {
        return mInputStream ?: throw UsbDeviceNotAvailableException(
            "Failed to get input stream ${deviceUri}"
        )
    }
    @get:Synchronized
    override val outputStream: OutputStream get() {
        return mOutputStream ?: throw UsbDeviceNotAvailableException(
            "Failed to get output stream ${deviceUri}"
        )
    }

    override fun hashCode(): Int = device.hashCode()
}
