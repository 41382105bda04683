/*
 * Tests the framed serial protocol of the fiscal printer against a scripted device. The host side
 * is StandardProtocol writing into a byte buffer. Replies come from a blocking queue that a
 * background thread fills a little after the send starts, so send has to wait for them. The tests
 * cover how a frame is built (length, sequence, checksum written as nibbles), how replies are
 * checked (checksum, sequence), how busy and resend bytes are handled, and how Fx1300Protocol
 * reads its flags from the status bytes it receives.
 */
package fiscal.protocol

import android.net.Uri
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import mk.ebar.management.printer.fiscal.connector.AbstractConnector
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.FiscalPrinterStandIn

/** The frame rules of the fiscal link: length, sequence, checksum nibbles, busy and resend bytes. */
@RunWith(RobolectricTestRunner::class)
class FramedLinkTest {

    /** The device side: each chunk it answers with arrives whole, shortly after the host has sent its frame. */
    private class Device : InputStream() {
        /**
         * Reply chunks wait here until the host reads; take() blocks, so a read waits for the next
         * chunk to arrive.
         */
        private val chunks = LinkedBlockingQueue<ByteArray>()
        /**
         * Leftover bytes from a chunk longer than the last read asked for; they are served before
         * the next chunk is taken.
         */
        private var rest = ByteArray(0)
        val sent = ByteArrayOutputStream()
        /**
         * The 1000 ms timeout gives the 150 ms delayed replies plenty of room before the link
         * gives up.
         */
        val link = StandardProtocol(this, sent).apply { timeout = 1000 }

        /**
         * The replies are queued on a new thread after 150 ms, so the host has already written its
         * frame and is waiting when they arrive.
         */
        fun answerLater(vararg chunks: ByteArray) = thread {
            Thread.sleep(150)
            chunks.forEach { this.chunks.put(it) }
        }

        override fun read(): Int = ByteArray(1).also { read(it, 0, 1) }[0].toInt() and 0xFF

        /**
         * Returns at most len bytes from the current chunk. For example, a 12-byte chunk read with
         * len 4 returns 4 and keeps 8 for the next calls.
         */
        override fun read(b: ByteArray, off: Int, len: Int): Int {
            if (rest.isEmpty()) rest = chunks.take()
            val n = minOf(len, rest.size)
            rest.copyInto(b, off, 0, n)
            rest = rest.copyOfRange(n, rest.size)
            return n
        }
    }

    @Test
    fun requestFrameCarriesLengthSequenceAndChecksumNibbles() {
        val device = Device()
        // the reply is queued first: busy, then the answer to sequence 33
        device.answerLater(byteArrayOf(0x16), FiscalPrinterStandIn.frame(0x21, 90, "OK".toByteArray(), ByteArray(6) { 0x80.toByte() }))
        // The busy byte makes the link keep waiting, and the frame after it answers with "OK".
        assertEquals("OK", device.link.send(90, "1"))
        val frame = device.sent.toByteArray()
        // 01 LEN SEQ CMD '1' 05 then the sum of LEN..05 (0x25+0x21+0x5A+0x31+0x05 = 0xD6) as '0'+nibble
        assertArrayEquals(byteArrayOf(1, 0x25, 0x21, 90, '1'.code.toByte(), 5, 0x30, 0x30, 0x3D, 0x36, 3), frame)
        // The six status bytes from the reply frame are kept on the link after the send.
        assertArrayEquals(ByteArray(6) { 0x80.toByte() }, device.link.statusBytes)
    }

    @Test
    fun replyWithWrongChecksumOrSequenceFails() {
        val device = Device()
        val reply = FiscalPrinterStandIn.frame(0x21, 90, "OK".toByteArray(), ByteArray(6))
        // Adding one to the byte just before the last one corrupts the checksum, leaving the
        // sequence and data unchanged.
        reply[reply.size - 2] = (reply[reply.size - 2] + 1).toByte()
        device.answerLater(reply)
        // The first send on a new link uses sequence 0x21, which is why this reply carries 0x21.
        val crc = runCatching { device.link.send(90, "") }.exceptionOrNull()
        assertEquals("Received Invalid CRC!", crc?.message)

        device.answerLater(FiscalPrinterStandIn.frame(0x21, 90, "OK".toByteArray(), ByteArray(6)))
        // The second send uses a different sequence, so a reply that still carries 0x21 is
        // refused.
        val seq = runCatching { device.link.send(90, "") }.exceptionOrNull()
        assertEquals("Invalid packet SEQ received!", seq?.message)
    }

    @Test
    fun aLimitedLinkLeavesTheStandardLinksLimits() {
        // A LimitedProtocol is only constructed here. It must leave StandardProtocol's limits
        // unchanged, so the 213-character payload below still goes through on the standard link.
        LimitedProtocol(ByteArrayInputStream(ByteArray(0)), ByteArrayOutputStream())
        val device = Device()
        device.answerLater(FiscalPrinterStandIn.frame(0x21, 48, "OK".toByteArray(), ByteArray(6)))
        assertEquals("OK", device.link.send(48, "x".repeat(213)))
    }

    @Test
    fun twoResendRequestsEndTheSend() {
        val device = Device()
        // Each of the two resend bytes makes the link send its frame again, and after the second
        // one it stops with an IOException.
        device.answerLater(byteArrayOf(0x15, 0x15))
        val error = runCatching { device.link.send(74, "") }.exceptionOrNull()
        assertTrue(error is IOException)
        assertEquals("Cant communicate with the device! Max retry count reached", error?.message)
        // the same frame went out twice
        val sent = device.sent.toByteArray()
        // An empty-data frame has 10 bytes: 01, LEN, SEQ, CMD, 05, four checksum nibbles and 03.
        // Two copies make 20.
        assertEquals(2 * 10, sent.size)
    }

    @Test
    fun fx1300ReadsFiscalModeFromBitZeroOfStatusByteTwo() {
        // every frame is answered with no data and status byte 2 = 0x81: bit 0 set, bit 3 (day open) clear
        val status = ByteArray(6) { 0x80.toByte() }.also { it[2] = 0x81.toByte() }
        val replies = LinkedBlockingQueue<ByteArray>()
        val connector = object : AbstractConnector(RuntimeEnvironment.getApplication()) {
            private var rest = ByteArray(0)
            override val deviceUri: Uri = Uri.parse("fake://fx1300")
            override suspend fun connect() {}
            override fun close() {}
            override val inputStream = object : InputStream() {
                override fun read(): Int = ByteArray(1).also { read(it, 0, 1) }[0].toInt() and 0xFF

                override fun read(b: ByteArray, off: Int, len: Int): Int {
                    if (rest.isEmpty()) rest = replies.take()
                    val n = minOf(len, rest.size)
                    rest.copyInto(b, off, 0, n)
                    rest = rest.copyOfRange(n, rest.size)
                    return n
                }
            }
            override val outputStream = object : OutputStream() {
                override fun write(b: Int) {}

                override fun write(b: ByteArray, off: Int, len: Int) {
                    // Each frame written gets a reply with the same sequence (byte 2) and command
                    // (byte 3), empty data, and the given status, so every command the protocol
                    // sends is answered.
                    replies.put(FiscalPrinterStandIn.frame(b[off + 2].toInt(), b[off + 3].toInt(), ByteArray(0), status))
                }
            }
        }
        // open reads the version and the settings, so the status bytes come from the device's reply
        val device = Fx1300Protocol(connector).apply { link.timeout = 1000 }
        // After open, the status bytes come from the replies: 0x81 in byte 2 sets fiscal mode,
        // while the day-open flag stays clear.
        device.open()
        assertTrue(device.isFiscalModeSet)
        assertFalse(device.isFiscalDayOpen)
    }
}
