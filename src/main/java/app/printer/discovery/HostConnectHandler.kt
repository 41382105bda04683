/*
 * Callable taking a host and port that appends a network printer to the scanner's current device
 * list and posts the result.
 */
package app.printer.discovery

import app.pos.ui.FiscalPrinterItem
import app.util2.postOrSetValue
import mk.ebar.management.printer.fiscal.connector.NetworkConnector

internal class HostConnectHandler(private val scanner: DeviceScanner) : (String, Int) -> Unit {
    override fun invoke(host: String, port: Int) {
        val liveData = scanner.devicesLiveData
        val current = scanner.getCurrentDevices()
        // A port of zero or below falls back to 9100, for example (host, 0) uses 9100.
        val connector = NetworkConnector(scanner.context, host, port.takeIf { it > 0 } ?: 9100)
        postOrSetValue(liveData, current + FiscalPrinterItem(connector, false))
    }
}
