/*
 * Runs print jobs and status queries against a printer addressed by a URI, whose query parameters
 * carry the job settings. The constructor reads those parameters once into fields with defaults.
 * print opens a connector, sends setup and encoding bytes, and lets the caller's block write or
 * return the body. Before sending returned text it checks cover and paper state, then ends with an
 * optional timestamp, feed lines and the cut bytes. Status reads send one query per condition and
 * test the reply byte against a mask; publishStatus pushes each result into a LiveData shared per
 * URI by all instances.
 */
package app.printer

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import app.util2.getQueryParam
import app.util2.postOrSetValue
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.delay
import mk.ebar.management.data.AppLocale
import mk.ebar.management.pos.ui.PrinterState
import mk.ebar.management.printer.fiscal.UsbDeviceNotAvailableException
import mk.ebar.management.printer.fiscal.connector.AbstractConnector
import mk.ebar.management.printer.fiscal.connector.SunmiConnector

class PrintJob(val uri: Uri) {

    val charsetCode: Int = uri.getQueryParam("charsetCode")?.toIntOrNull() ?: 0
    /**
     * A missing or unsupported charset name falls back to UTF-8, which print then treats as the
     * UTF-8 branch.
     */
    val charsetName: String = uri.getQueryParam("charsetName")?.takeIf { Charset.isSupported(it) } ?: "UTF-8"
    val feedLines: Int = uri.getQueryParam("feed")?.toIntOrNull() ?: 7
    /**
     * String.toBoolean is true only for a case-insensitive "true", so "1" or "yes" leave negative
     * false.
     */
    val negative: Boolean = uri.getQueryParam("neg")?.toBoolean() ?: false
    val width: Int = uri.getQueryParam("width")?.toIntOrNull() ?: 48
    val drawerWait: Int = uri.getQueryParam("opw")?.toIntOrNull() ?: 0

    init {
        uri.getQueryParam("sic")?.toBoolean()
    }

    /**
     * The query value is Base64-decoded into raw bytes; a malformed value makes Base64.decode
     * throw IllegalArgumentException, so construction fails.
     */
    val cutCommand: ByteArray = uri.getQueryParam("cut")?.let {
        Base64.decode(it, Base64.DEFAULT)
    } ?: byteArrayOf(27, 64, 29, 86, 48)
    /**
     * Absent means on, but any present value other than a case-insensitive "true", such as "yes",
     * turns the timestamp off.
     */
    val timestampEnabled: Boolean = uri.getQueryParam("timestamp").let {
        // Enabled unless explicitly set to false
        it == null || it.toBoolean()
    }

    suspend fun queryStatus(context: Context): PrinterStatus {
        val connector =
            AbstractConnector.getConnector(context, uri) ?: throw UsbDeviceNotAvailableException(
                "Device not available $uri"
            )
        // use closes the connector even when connect or the status read throws.
        return connector.use {
            connector.connect()
            // One retry here means up to two cover queries, whereas print asks only once.
            publishStatus(connector, 1)
        }
    }

    /** Item column width of kitchen tickets (opw), 0 for the whole line. */
    val maxWidth: Int get() = drawerWait
    val lineWidth: Int get() = width
    /** Whether strike-through markup prints reversed (neg). */
    val escapes: Boolean get() = negative
    /**
     * Returns the same neg value as escapes.
     */
    val escapeCodesEnabled: Boolean get() = negative

    /**
     * Delegates to queryStatus, so it opens and closes its own connection; the companion overload
     * instead reuses an open connector.
     */
    suspend fun readStatus(context: Context): PrinterStatus = queryStatus(context)

    suspend fun print(
        context: Context,
        autoPrint: Boolean = true,
        block: (PrintJob, InputStream, OutputStream) -> String?
    ) {
        val connector =
            AbstractConnector.getConnector(context, uri) ?: throw UsbDeviceNotAvailableException(
                "Device not available $uri"
            )
        connector.use {
            connector.connect()
            val outputStream = connector.outputStream
            val inputStream = connector.inputStream

            // Setup bytes go out before the encoding choice and before the block, so they precede
            // everything the block writes.
            outputStream.write(0x1b)
            outputStream.write('R'.code)
            outputStream.write(0)
            // Select the character encoding / code page
            val textFormat = Charset.forName(charsetName)
            // The UTF-8 case sends one fixed sequence, and every other charset sends a sequence
            // ending in the charsetCode query value, default 0.
            if (textFormat == Charsets.UTF_8) {
                outputStream.write(0x1c)
                outputStream.write(0x26)
                outputStream.write(0x1c)
                outputStream.write('C'.code)
                outputStream.write(0xff)
            } else {
                outputStream.write(0x1c)
                outputStream.write(0x2e)
                outputStream.write(0x1b)
                outputStream.write('t'.code)
                outputStream.write(charsetCode)
            }
            // The block may write directly to outputStream and may also return text, which is
            // encoded below with textFormat.
            val text = block(this, inputStream, outputStream)
            if (text != null) {
                // The check happens after the block ran but before its returned text is sent, so a
                // cover-open or no-paper state drops only that text. A null result skips the
                // check, yet the timestamp, feed and cut are still sent.
                val status = publishStatus(connector, 0)
                if (status.coverOpen || status.noPaper) {
                    throw Exception("Printer busy $uri - $liveDataByUri")
                }
                outputStream.write(text.toByteArray(textFormat))
            }
            if (timestampEnabled && autoPrint) {
                // Two newlines separate the body from a date in FULL style and a time in LONG
                // style, formatted for AppLocale.locale.
                outputStream.write(("\n\n" + dateFormat.format(Date())).toByteArray(textFormat))
            }
            outputStream.flush()
            // Feed newlines are always UTF-8 bytes; with the default 7 this is seven 0x0A bytes,
            // and a negative feed makes repeat throw.
            outputStream.write("\n".repeat(feedLines).toByteArray(Charsets.UTF_8))
            outputStream.write(cutCommand)
            outputStream.flush()
        }
    }

    suspend fun publishStatus(
        connector: AbstractConnector,
        retries: Int
    ): PrinterStatus {
        val status = readStatus(connector, retries)
        // Entries are created lazily and never removed, so observers of a URI keep receiving
        // updates from later jobs.
        var liveData = liveDataByUri[uri.toString()]
        if (liveData == null) {
            liveData = MutableLiveData<PrinterStatus>()
            liveDataByUri[uri.toString()] = liveData
        }
        liveData.postOrSetValue(status)
        return status
    }


    companion object {
        private val dateFormat = DateFormat.getDateTimeInstance(
            DateFormat.FULL,
            DateFormat.LONG,
            AppLocale.locale
        )
        private val coverStatusCommand = byteArrayOf(0x10, 0x04, 0x02)
        private val paperStatusCommand = byteArrayOf(0x10, 0x04, 0x04)

        suspend fun writeAndAwaitReply(
            outputStream: OutputStream, inputStream: InputStream,
            statusCommand: ByteArray, errorMask: Int
        ): Boolean {
            // A false result here reads as "no error" to readStatus.
            if (inputStream.available() == -1) {
                return false
            }
            // Discard pending status
            while (inputStream.available() > 0) {
                inputStream.read()
            }
            outputStream.write(statusCommand)
            outputStream.flush()
            val status = with(StreamReader) { inputStream.readAvailableWithTimeout(2000) }
            // Any mask bit set counts as the error. For example, reply 0x04 with mask 0x4 gives
            // true, and reply 0x12 with mask 0x4 gives 0x12 and 0x4 = 0, so false.
            return status.toInt().and(errorMask) > 0
        }

        suspend fun readStatus(
            connector: AbstractConnector,
            retries: Int
        ): PrinterStatus {
            // This connector type reports state directly, with no byte exchange, and its reply
            // never sets the third field.
            if (connector is SunmiConnector) {
                val printerStatus = connector.printerStatus
                return PrinterStatus(
                    printerStatus == PrinterState.COVER_OPEN,
                    printerStatus == PrinterState.NO_PAPER,
                    false
                )
            }
            val outputStream = connector.outputStream
            val inputStream = connector.inputStream
            var isCoverOpen = false
            try {
                // The range 0..retries is inclusive, so retries = 1 allows two attempts, 10 ms
                // apart. The loop stops at the first reply showing the cover open.
                for (attempt in 0..retries) {
                    if (writeAndAwaitReply(outputStream, inputStream, coverStatusCommand, 0x4)) {
                        isCoverOpen = true
                        break
                    }
                    delay(10)
                }
            } catch (e: Exception) {
                // On failure ask once more, without retrying
                isCoverOpen = writeAndAwaitReply(outputStream, inputStream, coverStatusCommand, 0x4)
            }
            // Paper is queried once with no retry. The result goes in the second position, which
            // the connector branch above fills from NO_PAPER.
            val lowPaper = writeAndAwaitReply(outputStream, inputStream, paperStatusCommand, 0x20)
            return PrinterStatus(isCoverOpen, lowPaper, false)
        }

        /** The status queries a printer answers with one byte: cover (DLE EOT 2) and paper (DLE EOT 4). */
        val POS_STATUS_REQUEST: ByteArray get() = coverStatusCommand
        val POS_STATUS_REQUEST_SLOWER: ByteArray get() = paperStatusCommand

        /**
         * Shared by every PrintJob and keyed by the full URI string, so jobs with different query
         * parameters get separate entries.
         */
        val liveDataByUri = LinkedHashMap<String, MutableLiveData<PrinterStatus>>()
    }
}
