/*
 * When invoked with a host and port, appends a NetworkConnector item marked false to the external
 * scanner's device list, using postValue so any thread can call it.
 */
package app.printer.discovery

import app.pos.ui.FiscalPrinterItem
import mk.ebar.management.printer.fiscal.connector.NetworkConnector

class NetworkDeviceAdder(private val scanner: ExternalRfidScanner) : Function2<String, Int, Unit> {
    override fun invoke(host: String, port: Int) {
        with (scanner) {
            devicesLiveData.postValue(
                devicesLiveData.value.orEmpty() + FiscalPrinterItem(
                    NetworkConnector(context, host, port), false
                )
            )
        }
    }
}
