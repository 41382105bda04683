/*
 * Opens a serial device file as a printer connection. `connect` makes the file readable and
 * writable through a shell `chmod` when needed, then opens a SerialPort at the given baud rate.
 * The stream getters return that port's streams, and they throw an IOException while no port is
 * open. `close` clears the port at once and closes the old one on a background thread. `close` and
 * the stream getters lock on the instance, but `connect` does not. Equality depends only on the
 * device file.
 */
package mk.ebar.management.printer.fiscal.connector

import android.content.Context
import android.net.Uri
import android.serialport.SerialPort
import shell.Shell
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.concurrent.thread

class SerialConnector(
    context: Context,
    val file: File,
    private val baudRate: Int = 115200,
    val name: String = file.absolutePath
) : AbstractConnector(context) {
    private var port: SerialPort? = null

    override val deviceName: String get() = name

    override val deviceUri: Uri get() {
        return Uri.parse("unix://" + file.absolutePath).buildUpon()
            .appendQueryParameter("baudRate", baudRate.toString())
            .build()
    }

    @Synchronized
    override fun close() {
        // Capture the port before clearing it so the background thread closes the right one
        val port = this.port
        // The old port is closed on a new thread, so `close` returns without waiting. Each close
        // step is tried on its own, so one failure does not stop the others.
        thread {
            if (port != null) {
                try {
                    port.inputStream.close()
                } catch (e: IOException) {
                    // Ignored
                }
                try {
                    port.outputStream.close()
                } catch (e: IOException) {
                    // Ignored
                }
                try {
                    port.close()
                } catch (e: Exception) {
                    // Ignored
                }
            }
        }
        // With the field cleared, both stream getters throw an IOException until `connect` runs
        // again.
        this.port = null
    }

    @Throws(IOException::class)
    override suspend fun connect() {
        try {
            if (!file.canRead() || !file.canWrite()) {
                // The shell changes permissions only when read or write access is missing. Any
                // failure in this step, including from `Shell.execute`, is rethrown as a
                // SecurityException with no message.
                Shell.execute("chmod 666 " + file.absolutePath)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw SecurityException()
        }

        // Errors from opening the SerialPort are not caught here and reach the caller.
        port = SerialPort(file, baudRate)
    }

    /**
     * The baud rate and `name` do not affect equality, and `hashCode` below uses only the file as
     * well.
     */
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is SerialConnector) {
            file == other.file
        } else {
            false
        }
    }

    override val inputStream: InputStream
    @Synchronized get() {
        val inputStream = port?.inputStream
        if (inputStream != null) {
            return inputStream
        } else {
            throw IOException("No input stream for serial device $file")
        }
    }

    override val outputStream: OutputStream
    @Synchronized get() {
        val outputStream = port?.outputStream
        if (outputStream != null) {
            return outputStream
        } else {
            throw IOException("No input stream for serial device $file")
        }
    }

    override fun hashCode(): Int {
        return file.hashCode()
    }

    companion object {
        const val TIMEOUT = 500
    }
}
