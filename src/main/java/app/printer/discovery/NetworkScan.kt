/*
 * Scans the /24 networks around this device's IPv4 addresses on the IO dispatcher of the lifecycle
 * scope. Hosts are tested 32 at a time in parallel, each open host is probed in turn, and results
 * and progress go to the callbacks on the main thread. Calling scan again cancels the earlier job.
 */
package app.printer.discovery

import androidx.lifecycle.LifecycleCoroutineScope
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sweeps the local IPv4 networks (/24 around each address of this device) for hosts that accept
 * a connection on port, and hands each one to probe.
 */
class NetworkScan<T>(
    private val scope: LifecycleCoroutineScope,
    private val port: Int = 9101,
    private val probe: suspend (host: String, port: Int) -> T
) {
    var job: Job? = null

    fun scan(onProgress: (Int) -> Unit, onResult: (T) -> Unit) {
        job?.cancel()
        job = scope.launch(Dispatchers.IO) {
            val hosts = candidateHosts()
            hosts.chunked(32).forEachIndexed { index, batch ->
                coroutineScope {
                    // The connects of a batch run concurrently, and coroutineScope waits for all
                    // of them. A host that refuses or times out yields null and is dropped.
                    batch.map { host -> async { host.takeIf { accepts(it, port) } } }.awaitAll()
                }.filterNotNull().forEach { host ->
                    val result = probe(host, port)
                    withContext(Dispatchers.Main) { onResult(result) }
                }
                // With 600 hosts, the third batch gives done = min(600, 96) = 96, so 16%. The last
                // batch caps done at 600, giving 100%.
                val done = minOf(hosts.size, (index + 1) * 32)
                withContext(Dispatchers.Main) { onProgress(if (hosts.isEmpty()) 100 else done * 100 / hosts.size) }
            }
            // An empty host list skips the loop entirely, so 100% is reported here.
            if (hosts.isEmpty()) withContext(Dispatchers.Main) { onProgress(100) }
        }
    }

    companion object {
        /** Every other address of the /24 networks of this device's own IPv4 addresses. */
        fun candidateHosts(): List<String> = NetworkInterface.getNetworkInterfaces().toList()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .filterIsInstance<Inet4Address>()
            .flatMap { own ->
                val prefix = own.hostAddress!!.substringBeforeLast('.')
                (1..254).map { "$prefix.$it" }.filter { it != own.hostAddress }
            }.distinct()

        fun accepts(host: String, port: Int, timeoutMs: Int = 300): Boolean = try {
            Socket().use { it.connect(InetSocketAddress(host, port), timeoutMs) }
            true
        } catch (e: Exception) {
            false
        }
    }
}
