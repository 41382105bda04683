/*
 * Builds a NetworkConnector for a scanned host and port, attaching an RS232 adapter type when
 * NetworkConnector.checkRS232Adapter reports one for the address, and otherwise building the
 * connector without an adapter type.
 */
package app.printer.discovery

import mk.ebar.management.printer.fiscal.connector.NetworkConnector

internal suspend fun FiscalDeviceScanner.lookupAdapter(
    port: Int,
    address: String
): NetworkConnector {
    val adapterType = NetworkConnector.checkRS232Adapter(
        address
    )
    return if (adapterType != null) {
        NetworkConnector(
            host = address,
            port = port,
            adapterType = adapterType,
            context = context
        )
    } else {
        NetworkConnector(
            host = address,
            port = port,
            context = context
        )
    }
}
