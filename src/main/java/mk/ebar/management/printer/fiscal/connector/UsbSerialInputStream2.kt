/*
 * Works like UsbSerialInputStream1 over a 128-byte read-ahead buffer. Reads with an array go
 * through one method that serves held bytes without touching the port. An empty buffer is refilled
 * only by the 5 ms probe in checkAvailable, so an idle port returns 0 quickly instead of waiting.
 */
package mk.ebar.management.printer.fiscal.connector

import com.hoho.android.usbserial.driver.UsbSerialPort

import java.io.IOException
import java.io.InputStream

class UsbSerialInputStream2(private val port: UsbSerialPort) : InputStream() {
    private val buffer = ByteArray(128)
    private var available = 0

    /**
     * It overwrites the held count with the result of a 5 ms read, and returns -1 only to signal
     * an empty read that took under 5 ms.
     */
    private fun checkAvailable(): Int {
        val t0 = System.currentTimeMillis()
        available = port.read(buffer, 5)
        return if (available == 0 && System.currentTimeMillis() - t0 < 5) -1
        else available
    }

    override fun available(): Int = available.takeIf { it > 0 } ?: checkAvailable()

    override fun mark(readlimit: Int) = super.mark(readlimit)
    override fun markSupported(): Boolean = super.markSupported()

    /**
     * This behaves the same as in UsbSerialInputStream1: a buffered byte is returned first,
     * otherwise one byte comes from the port within 500 ms.
     */
    override fun read(): Int = when {
        available == 1 -> { available = 0; buffer[0].toInt() and 0xFF }
        available <= 0 -> ByteArray(1).run {
            if (port.read(this, 500) != 1) {
                throw IOException("Failed to read one byte")
            }
            first().toInt() and 0xFF
        }
        else -> buffer[0].also {
            --available
            buffer.copyInto(buffer, destinationOffset = 0, startIndex = 1, endIndex = available + 1)
        }.toInt() and 0xFF
    }

    override fun reset() {
        available = 0
        super.reset()
    }

    override fun skip(n: Long): Long {
        var mutable = n.toInt()
        // check in buffer
        if (available > 0) {
            val dif = available - mutable
            val num = if (dif > 0) mutable else available
            mutable -= num
            available -= num
            // The shift runs even when nothing remains, which is an empty range and copies
            // nothing.
            buffer.copyInto(buffer, 0, num, available + num)
        }
        return if (mutable == 0) return n else {
            val skipped = mutable.toLong()
            val skippedInBuffer = n - skipped
            skippedInBuffer + skipByReading(skipped, buffer.size)
        }
    }

    /**
     * The whole array goes through the offset version, so it shares the buffer-first rule.
     */
    override fun read(b: ByteArray): Int = read(b, 0, b.size)

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        // Served from the buffer, at most len bytes, whenever any bytes are held, with no port read.
        if (available > 0 || len == 0) {
            // When len is 0, num is 0, nothing is copied and 0 is returned.
            val num = minOf(len, available)
            buffer.copyInto(b, destinationOffset = off, startIndex = 0, endIndex = num)
            available -= num
            if (available > 0) {
                buffer.copyInto(buffer, destinationOffset = 0, startIndex = num, endIndex = num + available)
            }
            return num
        }

        // The return value is ignored; the branches below read the count it stored.
        checkAvailable()
        return when {
            available == 1 -> { available = 0; b[off] = buffer[0] ; 1 }
            available <= 0 -> 0
            else -> {
                // With 6 fetched and len = 4, it copies 4 bytes, keeps 2 and moves them to the
                // front.
                val num = if (len <= available) len else available
                buffer.copyInto(b, destinationOffset = off, startIndex = 0, endIndex = num)
                available -= num
                buffer.copyInto(buffer, destinationOffset = 0, startIndex = num, endIndex = num + available)
                return num
            }
        }
    }

}
