/*
 * Probes the hosts of several URIs concurrently, one AppUtils.launchOnIo job per distinct host,
 * and suspends until all finish; any success sets the shared flag true, never false.
 */
package app.util2

import android.net.Uri
import kotlinx.coroutines.joinAll
import java.net.InetAddress
import kotlin.jvm.internal.Ref

internal class HostReachabilityScan(

    private val uris: List<Uri>,
    private val reachable: Ref.BooleanRef,
    private val port: Int
) {
    suspend fun scan() {
        // Check each host only once
        val seen = HashSet<String?>()
        val uniqueUris = uris.filter {
            // add returns false for repeats, so only each host's first URI is kept; null hosts
            // collapse into one.
            seen.add(it.host)
        }
        val deferreds = uniqueUris.map { uri ->
            AppUtils.launchOnIo {
                val isHostReachable = try {
                    val address = InetAddress.getByName(uri.host)
                    isReachable(address, uri.port, port)
                } catch (e: Throwable) {
                    null
                }

                if (isHostReachable == true) {
                    reachable.element = true
                }
            }
        }

        deferreds.joinAll()
    }
}
