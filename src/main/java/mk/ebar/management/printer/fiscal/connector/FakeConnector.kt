/*
 * Simulates a printer connection without any device: bytes written to its output stream are only
 * logged, except a status request, which puts a status byte at the start of the input buffer. A
 * later read from the input stream returns that byte, so code that sends a status request and
 * reads the reply can run against it. The `coverOpen` and `noPaper` flags, set from outside,
 * decide the bits of that reply. Instances are equal when their names match, and each one still
 * gets its own connection id for logging.
 */
package mk.ebar.management.printer.fiscal.connector

import android.content.Context
import android.net.Uri
import android.util.Log
import app.printer.PrintJob
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicLong

class FakeConnector(
    context: Context,
    val name: String
) : AbstractConnector(context) {

    companion object {
        private val connectionIdCounter = AtomicLong()
        private val TAG = "FakeConnector"
    }

    /**
     * The counter is shared by all instances, so each connector gets a distinct, increasing id
     * even when two have the same name and compare equal.
     */
    private val connectionId = connectionIdCounter.incrementAndGet()
    val tag: String get() = "$name($connectionId)"

    val inputContent = ByteArray(128)
    /**
     * A ByteArrayInputStream's mark starts at position 0, so `reset()` below always rewinds reads
     * to the start of `inputContent`.
     */
    private val input = ByteArrayInputStream(inputContent)

    var coverOpen = false
    var noPaper = false

    private val output = object : OutputStream() {

        override fun write(b: Int) {
            Log.i(TAG, "\t$tag Print: $b")
        }

        override fun write(buffer: ByteArray?, offset: Int, count: Int) {
            if (buffer == null) return

            // The whole `buffer` array is compared with the request, so a write matches only when
            // its array is exactly one of the two request sequences.
            if (buffer.contentEquals(PrintJob.POS_STATUS_REQUEST)
                || buffer.contentEquals(PrintJob.POS_STATUS_REQUEST_SLOWER)) {
                val coverOpenBit = if (coverOpen) 1 shl 2 else 0
                val noPaperBit = if (noPaper) 1 shl 5 else 0
                // Example: cover open and paper present gives 1 shl 2 = 4, and both flags set give
                // 4 or 32 = 36.
                val status = (coverOpenBit or noPaperBit).toByte()
                inputContent[0] = status
                // Rewinding makes the next read return the new status byte at index 0 instead of
                // continuing from an earlier read position.
                input.reset()
                Log.i(TAG, "\t$tag Status!")
            }
            else {
                // Logs the data in pieces of at most 1024 bytes. For example, a count of 2500 is
                // logged as 1024, 1024 and 452 bytes, each decoded with the platform's default
                // charset.
                for (i in 0 until count step 1024) {
                    val chunkCount = if (count - i > 1024) 1024 else count - i
                    Log.i(TAG, "\t$tag Print: ${String(buffer, offset + i, chunkCount)}")
                }
            }
        }
    }

    override val deviceUri: Uri
        get() = Uri.parse("fake://$name")

    @Throws(IOException::class)
    override suspend fun connect() {
        Log.i(TAG, "$tag Connect: $connectionId")
    }

    override val inputStream: InputStream
        get() = input

    override val outputStream: OutputStream
        get() = output

    @Throws(IOException::class)
    override fun close() {
        Log.i(TAG, "$tag Close: $connectionId")
        input.close()
        output.close()
    }

    /**
     * Only `name` decides equality, and `hashCode` below hashes the same field, so `connectionId`
     * plays no part in either.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is FakeConnector) {
            other.name == name
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
