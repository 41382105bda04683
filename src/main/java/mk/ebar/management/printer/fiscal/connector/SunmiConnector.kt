/*
 * Adapts the built-in Sunmi printer service, reached through SunmiPrintHelper, to the stream-based
 * AbstractConnector interface. connect binds the service on the main thread, polls until
 * isConnected, then creates outputBuffer. Bytes written to outputStream go straight to sendRawData
 * with one shared callback, whose string results are pushed back into outputBuffer byte by byte.
 * inputStream is always empty, so printer replies arrive only through outputBuffer.
 * readDeviceInfo, once the printer is bound, fills the model and width that deviceName and
 * deviceUri report.
 */
package mk.ebar.management.printer.fiscal.connector

import android.content.Context
import android.net.Uri
import android.util.Log
import mk.ebar.management.pos.ui.PrinterState as PrinterStatus
import com.sunmi.peripheral.printer.InnerResultCallbcak
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.Channel
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.OutputStream
import mk.ebar.management.printer.fiscal.connector.sunmi.SunmiPrintHelper

class SunmiConnector(
    context: Context,
): AbstractConnector(context) {

    companion object {
        /**
         * Milliseconds; connect waits up to 6 × 500 = 3000 ms for the printer to be found.
         */
        const val TIMEOUT = 500
    }

    private var printer: SunmiPrintHelper? = null

    var outputBuffer: Channel<Byte>? = null

    private val callback = object: InnerResultCallbcak() {
        override fun onRunResult(isSuccess: Boolean) {
            Log.d("SunmiPrinter", "onRunResult $isSuccess")
        }
        override fun onReturnString(result: String?) {
            // Channel.send suspends when the 1024-slot buffer is full, so it runs in a coroutine
            // instead of on the callback thread; while outputBuffer is null the bytes are dropped.
            GlobalScope.launch {
                result
                    ?.toByteArray()
                    ?.forEach {
                        outputBuffer?.send(it)
                    }
            }
        }
        override fun onRaiseException(code: Int, msg: String?) {
            Log.e("SunmiPrinter", "Error $code $msg")
        }
        override fun onPrintResult(code: Int, msg: String?) {
            Log.d("SunmiPrinter", "onPrintResult $code $msg")
            GlobalScope.launch {
                msg
                    ?.toByteArray()
                    ?.forEach {
                        outputBuffer?.send(it)
                    }
            }
        }
    }

    override suspend fun connect() {
        withContext(Dispatchers.Main) {
            val instance = SunmiPrintHelper.getInstance()
            instance.initSunmiPrinterService(context)
            printer = instance
        }

        // Poll until the printer service reports a bound printer or the timeout elapses
        withTimeout(TIMEOUT * 6L) {
            while(isActive && !isConnected) {
                delay(20L)
            }
        }

        // Created only after the wait, so callback results arriving during binding are discarded.
        outputBuffer = Channel(1024)
    }

    @Synchronized
    override fun close() {
        printer?.deInitSunmiPrinterService(context)
        printer = null
    }

    override val inputStream: InputStream
    @Synchronized get() = ByteArrayInputStream(byteArrayOf())

    private var width = 32

    override val outputStream: OutputStream
    /**
     * Each read of this property builds a new stream and calls initPrinter again.
     */
    @Synchronized get() = object: OutputStream() {
        init {
            printer?.initPrinter()
        }

        override fun write(byte: Int) {
            printer?.sendRawData(byteArrayOf(byte.toByte()), callback)
        }

        override fun write(bytes: ByteArray?) {
            printer?.sendRawData(bytes, callback)
        }

        override fun write(bytes: ByteArray?, off: Int, length: Int) {
            if (bytes != null) {
                // Copies indices off through off + length - 1, e.g. off 2 and length 3 send bytes
                // 2, 3 and 4.
                val array = bytes.sliceArray(off until off + length)
                printer?.sendRawData(array, callback)
            }
        }
    }

    val printerStatus: PrinterStatus
        get() = printer?.printerStatus ?: PrinterStatus.CHECKING

    val isConnected: Boolean
        get() = printer?.sunmiPrinter == SunmiPrintHelper.FoundSunmiPrinter

    /**
     * Every SunmiConnector is equal to every other, matching the constant hashCode.
     */
    override fun equals(other: Any?): Boolean = other != null && other is SunmiConnector

    override fun hashCode(): Int = 421533209

    private var model = "Sunmi Built-In Printer"

    fun readDeviceInfo() {
        printer?.deviceModel?.let { model ->
            val isLabelPrinter = printer?.isLabelMode ?: false
            // For a device model "V2" this gives "Sunmi V2", or "Sunmi V2 (Label)" in label mode.
            this.model = if (isLabelPrinter) "Sunmi $model (Label)" else "Sunmi $model"
        }
        printer?.printerPaper?.let {
            width = it
        }
    }

    override val deviceName: String
        get() = model

    override val deviceUri: Uri
        get() = Uri.parse("sunmi://builtin?charsetName=UTF-8&feed=4&width=${width}&productName=$model")
            .buildUpon()
            .build()

}
