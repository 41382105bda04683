package app.printer.discovery

import android.content.Context
import android.content.DialogInterface
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Finds the network RFID readers of the local network: hosts that accept a connection on port 9105. */
class NetworkDeviceScanner(private val context: Context, private val port: Int = 9105) {
    var job: Job? = null

    fun start(onFound: (String, Int) -> Unit, onProgress: (Int) -> Unit) {
        job?.cancel()
        job = GlobalScope.launch(Dispatchers.IO) {
            val hosts = NetworkScan.candidateHosts()
            hosts.forEachIndexed { index, host ->
                if (NetworkScan.accepts(host, port)) withContext(Dispatchers.Main) { onFound(host, port) }
                withContext(Dispatchers.Main) { onProgress((index + 1) * 100 / hosts.size) }
            }
            if (hosts.isEmpty()) withContext(Dispatchers.Main) { onProgress(100) }
        }
    }
}

/** Kind 0: a reader found on the network joins the scanner's list. */
class ScannerEventHandler(private val scanner: ExternalRfidScanner, private val kind: Int) : (String, Int) -> Unit {
    override fun invoke(host: String, port: Int) = NetworkDeviceAdder(scanner).invoke(host, port)
}

/** The network scan's progress, in percent. */
class ScannerResultHandler(private val scanner: ExternalRfidScanner) : (Int) -> Unit {
    override fun invoke(progress: Int) = scanner.progress.postValue(progress)
}

/** The user dismissed the "location is off" notice; the scan goes on without it. */
class NetworkUnavailableLogger(private val scanner: ExternalRfidScanner) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        Log.i("ExternalRFIDScanner", "Location is off: network and Bluetooth results may be missing")
    }
}
