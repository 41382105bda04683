/*
 * Probes a printer URI, posting each step to the status LiveData and returning the final state.
 * checkPrinter is the entry point: it leaves a CONFIGURING state untouched and picks a probe by
 * scheme. Network printers are first queried directly; on failure the code steps through adapter
 * port, host and gateway reachability, each stage gated by the last posted status. USB, unix and
 * Sunmi probes fall back to PORT_OK when their query fails.
 */
package app.pos.ui

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.coroutines.LaunchedJob
import app.regex.isIpAddress
import app.printing.TimedRequestRunner
import app.util2.isReachable
import app.util2.postOrSetValue
import java.net.InetAddress
import kotlin.time.measureTimedValue

class PrinterConnectionTester(val printerUrl: String, val verbose: Boolean) {

    val status = MutableLiveData<PrinterStatusInfo>(PrinterStatusInfo(PollState.CHECKING))

    var checking = false

    var checkJob: LaunchedJob? = null

    suspend fun checkNetwork(context: Context, uri: Uri): PrinterStatusInfo {
        try {
            if (uri.scheme.equals("null", ignoreCase = true))
                return PrinterStatusInfo(PollState.READY, "Без принтер", null)

            // A null result from the runner, called with 2500 as its limit, is thrown as a timeout
            // so the catch drops into the fallback checks.
            val result = TimedRequestRunner.runWithTimeout(this, printerUrl, 2500)
            {
                ConnectPrinterCoroutine(uri, context)(this)
            } ?: throw Exception("Timeout")

            status.postOrSetValue(result)
            return result
        } catch (e: Exception) {
            Log.i("ConnectionTester", "Failed to check status of $uri ${e.message}")
        }

        //Check for adapter connection
        if (status.value?.status == null || status.value?.status!! <= PollState.ADAPTER_OK_PRINTER_ERROR) {
            status.postOrSetValue(
                PrinterStatusInfo(
                    PollState.CHECKING_ADAPTER,
                    "Checking.."
                )
            )
            // An exception becomes null and counts as unreachable; only the value is kept, and the
            // measured time is dropped.
            val adapterStatus = measureTimedValue {
                runCatching {
                    InetAddress.getByName(uri.host).isReachable(uri.port, 2000)
                }.getOrNull()
            }.value
            if (adapterStatus == true) {
                val status = PrinterStatusInfo(PollState.ADAPTER_OK_PRINTER_ERROR)
                this.status.postOrSetValue(status)
                return status
            }
        }

        //Check whether the host is reachable
        if (status.value?.status == null || status.value?.status!! <= PollState.CONNECTION_OK_ADAPTER_ERROR) {
            status.postOrSetValue(
                PrinterStatusInfo(
                    PollState.CHECKING_CONNECTION,
                    "Checking.."
                )
            )
            val connectionStatus = measureTimedValue {
                runCatching {
                    // Plain host reachability without a port, with the same 2000 limit.
                    InetAddress.getByName(uri.host).isReachable(2000)
                }.getOrNull()
            }.value
            if (connectionStatus == true) {
                val status = PrinterStatusInfo(PollState.CONNECTION_OK_ADAPTER_ERROR)
                this.status.postOrSetValue(status)
                return status
            }
        }

        // Unlike the stages above, the gateway probe below runs whatever the status is; this gate
        // only controls posting CHECKING_PORT.
        if (status.value?.status == null || status.value?.status!! <= PollState.CHECKING_PORT) {
            status.postOrSetValue(
                PrinterStatusInfo(
                    PollState.CHECKING_PORT
                )
            )
        }

        val portStatus = measureTimedValue {
            runCatching {
                //Correct the IP address by replacing the last octet with 1
                val correctedAddress = uri.host?.takeIf { it.isIpAddress() }?.replace("\\d+$".toRegex(), "1")
                InetAddress.getByName(correctedAddress ?: return@runCatching false).isReachable(2000)
            }.getOrNull()
        }.value

        // A false or failed probe ends in PORT_ERROR.
        return if (portStatus == true) {
            val status = PrinterStatusInfo(PollState.PORT_OK)
            this.status.postOrSetValue(status)
            status
        } else {
            val status = PrinterStatusInfo(
                PollState.PORT_ERROR
            )
            this.status.postOrSetValue(status)
            status
        }
    }

    suspend fun checkPrinter(context: Context, uri: Uri): PrinterStatusInfo {
        val state = status.value
        // A printer that is being configured keeps its state and is not probed.
        if(state?.status == PollState.CONFIGURING) {
            return state
        }
        // Schemes are compared in lower case; unix shares the USB probe, and any other or missing
        // scheme posts PORT_ERROR.
        return when(uri.scheme?.lowercase()) {
            "tcp" -> checkNetwork(context, uri)
            "usb" -> checkUsb(context, uri)
            "unix" -> checkUsb(context, uri)
            "sunmi" -> checkSunmi(context, uri)
            else -> PrinterStatusInfo(PollState.PORT_ERROR).also {
                status.postOrSetValue(it)
            }
        }
    }

    suspend fun checkSunmi(context: Context, uri: Uri): PrinterStatusInfo {
        try {
            if (uri.scheme.equals("null", ignoreCase = true))
                return PrinterStatusInfo(PollState.READY, "Без принтер", null)

            // A timeout or any failure of the tax group query is reported as PORT_OK below, not as
            // an error.
            val result = TimedRequestRunner.runWithTimeout(this, printerUrl, 2500)
            {
                TaxGroupsFetcher(uri, context).fetch(this)
            } ?: throw Exception("Timeout")

            status.postOrSetValue(result)
            return result
        }
        catch (ex: Exception) {
            ex.printStackTrace()
        }
        return PrinterStatusInfo(PollState.PORT_OK).also {
            status.postOrSetValue(it)
        }
    }

    suspend fun checkUsb(context: Context, uri: Uri): PrinterStatusInfo {
        try {
            if (uri.scheme.equals("null", ignoreCase = true))
                return PrinterStatusInfo(PollState.READY, "Без принтер", null)

            val result = TimedRequestRunner.runWithTimeout(this, printerUrl, 2500)
            {
                // The status coroutine's result becomes the posted status; failures fall back to
                // PORT_OK below.
                PrinterStatusCoroutine(uri, context).run(this)
            } ?: throw Exception("Timeout")

            status.postOrSetValue(result)
            return result
        }
        catch (ex: Exception) {
            ex.printStackTrace()
        }
        return PrinterStatusInfo(PollState.PORT_OK).also {
            status.postOrSetValue(it)
        }
    }
}
