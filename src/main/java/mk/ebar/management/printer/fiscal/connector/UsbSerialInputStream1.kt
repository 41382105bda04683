/*
 * Reads a UsbSerialPort as an InputStream using a 128-byte read-ahead buffer whose first available
 * bytes are pending data. available() fills the buffer with a short 5 ms read. Every read and skip
 * drains the buffer first and shifts the leftover bytes back to index 0.
 */
package mk.ebar.management.printer.fiscal.connector

import com.hoho.android.usbserial.driver.UsbSerialPort

import java.io.IOException
import java.io.InputStream

class UsbSerialInputStream1(private val port: UsbSerialPort) : InputStream() {
    private val buffer = ByteArray(128)
    private var available = 0

    /**
     * Probing happens only when nothing is held, and its result replaces the count.
     */
    override fun available(): Int = available.takeIf { it > 0 } ?: run {
        val t0 = System.currentTimeMillis()
        available = port.read(buffer, 5)
        // It reports -1 when a read came back empty in under 5 ms; otherwise it reports the number
        // of bytes now held.
        if (available == 0 && System.currentTimeMillis() - t0 < 5) -1 else available
    }

    override fun mark(readlimit: Int) = super.mark(readlimit)
    override fun markSupported(): Boolean = super.markSupported()

    /**
     * With 3 held, it returns buffer[0], sets the count to 2 and moves bytes 1 and 2 down to 0 and
     * 1.
     */
    override fun read(): Int = when {
        available == 1 -> { available = 0; buffer[0].toInt() and 0xFF }
        // When nothing is held, one byte is read straight from the port with a 500 ms timeout,
        // bypassing the buffer, and any other count throws.
        available <= 0 -> ByteArray(1).run {
            if (port.read(this, 500) != 1) {
                throw IOException("Failed to read one byte")
            }
            first().toInt() and 0xFF
        }
        else -> buffer[0].also {
            --available
            buffer.copyInto(buffer, destinationOffset = 0, startIndex = 1,
                endIndex = available + 1)
        }.toInt() and 0xFF
    }

    /**
     * Held bytes are discarded before InputStream.reset throws, since mark is not supported.
     */
    override fun reset() {
        available = 0
        super.reset()
    }

    /**
     * Skips from the buffer first, and reads the rest through read(ByteArray, Int, Int), stopping
     * when a read returns no bytes. With 3 buffered and n = 5, 3 come from the buffer and 2 from the
     * port.
     */
    override fun skip(n: Long): Long {
        var mutable = n.toInt()
        // check in buffer
        if (available > 0) {
            // With 5 held and n = 3, num is 3, two bytes remain and are moved to the front, and n
            // is returned with no port read.
            val dif = available - mutable
            val num = if (dif > 0) mutable else available
            mutable -= num
            available -= num
            if (available > 0) {
                buffer.copyInto(buffer, destinationOffset = 0,
                    startIndex = num, endIndex = num + available)
            }
        }
        return if (mutable == 0) return n else {
            val skipped = mutable.toLong()
            val skippedInBuffer = n - skipped
            // The port part is read in chunks of buffer size, and the bytes skipped from the
            // buffer are added to the result.
            skippedInBuffer + skipByReading(skipped, buffer.size)
        }
    }

    /**
     * When nothing is held, it reads from the port directly into b with a 500 ms timeout.
     * Otherwise it copies the smaller of b.size and the held count.
     */
    override fun read(b: ByteArray): Int = when {
        available == 1 -> { available = 0; b[0] = buffer[0] ; 1 }
        available <= 0 -> port.read(b, 500)
        else -> {
            val num = if (b.size <= available) b.size else available
            buffer.copyInto(b, destinationOffset = 0,
                startIndex = 0, endIndex = num)
            available -= num
            if (available > 0) {
                buffer.copyInto(buffer, destinationOffset = 0,
                    startIndex = num, endIndex = num + available)
            }
            num
        }
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        // The buffer is refilled only when empty, using a 500 ms timeout.
        if (available == 0) available = port.read(buffer, 500)
        return when {
            available == 1 -> { available = 0; b[off] = buffer[0] ; 1 }
            // It returns 0 rather than -1 when nothing arrives, which is what lets skipByReading
            // stop.
            available <= 0 -> 0
            else -> {
                // With 10 held and len = 4, it copies 4 bytes to b at off, keeps 6 and moves bytes
                // 4 to 9 to the front.
                val num = if (len <= available) len else available
                buffer.copyInto(b, destinationOffset = off,
                    startIndex = 0, endIndex = num)
                available -= num
                if (available > 0) {
                    buffer.copyInto(buffer, destinationOffset = 0,
                        startIndex = num, endIndex = num + available)
                }
                num
            }
        }
    }

}

/** Skips [n] bytes by reading them [chunk] at a time; stops when a read returns no bytes (InputStream.skip would retry an empty read forever). */
internal fun InputStream.skipByReading(n: Long, chunk: Int): Long {
    val scratch = ByteArray(chunk)
    var remaining = n
    while (remaining > 0) {
        // Each call asks for at most chunk bytes; for n = 300 and chunk = 128 the requests are
        // 128, 128 and then 44, or more calls if reads return fewer.
        val nr = read(scratch, 0, minOf(remaining, chunk.toLong()).toInt())
        if (nr <= 0) break
        remaining -= nr
    }
    return n - remaining
}
