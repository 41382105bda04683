/*
 * Checks every candidate host in turn on a global IO coroutine, with one blocking connect of up to
 * 300 ms each. On the main thread it reports a NetworkConnector for each host that accepts, and
 * the progress after every host. Calling observe again cancels the previous job.
 */
package app.printer.discovery

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mk.ebar.management.printer.fiscal.connector.AbstractConnector
import mk.ebar.management.printer.fiscal.connector.NetworkConnector

/** Finds the ticket printers of the local network: hosts that accept a connection on port 9100. */
class NetworkScanner(private val context: Context, private val port: Int = 9100) {
    var job: Job? = null

    fun observe(onResult: (AbstractConnector) -> Unit, onProgress: (Int) -> Unit) {
        job?.cancel()
        job = GlobalScope.launch(Dispatchers.IO) {
            val hosts = NetworkScan.candidateHosts()
            hosts.forEachIndexed { index, host ->
                if (NetworkScan.accepts(host, port)) {
                    withContext(Dispatchers.Main) { onResult(NetworkConnector(context, host, port)) }
                }
                // With 254 hosts, the first host gives 1 * 100 / 254 = 0, and only the last host
                // reaches 100.
                withContext(Dispatchers.Main) { onProgress((index + 1) * 100 / hosts.size) }
            }
            if (hosts.isEmpty()) withContext(Dispatchers.Main) { onProgress(100) }
        }
    }
}
