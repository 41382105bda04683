package mk.ebar.management.printer.fiscal.connector

import android.net.Uri
import collections.join
import java.net.Socket

val activeSockets = mutableMapOf<String, MutableSet<Socket>>()

val lastSelfRepair = mutableMapOf<String, Long>()

/**
 * Matches the joined path segments against enum names, ignoring case; null when nothing matches.
 */
fun Uri.getRS232TcpAdapterType(): RS232TcpAdapterType? {
    return RS232TcpAdapterType.entries.find { adapter ->
        adapter.name.equals(pathSegments?.join(), ignoreCase = true)
    }
}

/**
 * UNKNOWN counts as absent; throws Error, which a catch of Exception does not intercept.
 */
fun Uri.getConfigurableRS232TcpAdapterType(): RS232TcpAdapterType {
    return getRS232TcpAdapterType()
        ?.takeIf { it != RS232TcpAdapterType.UNKNOWN }
        ?: throw Error("No RS232TcpAdapter in $this")
}
