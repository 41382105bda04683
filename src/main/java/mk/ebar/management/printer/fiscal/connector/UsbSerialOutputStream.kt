/*
 * Forwards every write straight to the port with W_TIMEOUT, without buffering.
 */
package mk.ebar.management.printer.fiscal.connector

import com.hoho.android.usbserial.driver.UsbSerialPort

import java.io.OutputStream

class UsbSerialOutputStream(private val port: UsbSerialPort) : OutputStream() {
    override fun write(b: Int) {
        port.write(byteArrayOf(b.toByte()), UsbDeviceConnector.W_TIMEOUT)
    }

    override fun write(b: ByteArray) {
        port.write(b, UsbDeviceConnector.W_TIMEOUT)
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        // A copy of the range is sent because port.write takes a whole array.
        port.write(b.copyOfRange(off, off + len), UsbDeviceConnector.W_TIMEOUT)
    }
}
