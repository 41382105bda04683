package app.printer.discovery

import app.pos.ui.FiscalPrinterItem
import mk.ebar.management.printer.fiscal.connector.NetworkConnector

/**
 * Returns null and adds nothing when no RS232 adapter answers at this address and port. Otherwise
 * it adds one item and returns Unit.
 */
internal suspend fun FiscalDeviceScanner.AdapterConnect(
    port: Int,
    address: String
): Unit? {
    return NetworkConnector.checkRS232Adapter(address, port)?.let { foundAdapterType ->

        devices.postValue(
            (items.orEmpty() + FiscalPrinterItem(
                NetworkConnector(
                    host = address,
                    port = port,
                    adapterType = foundAdapterType,
                    context = context
                ),
                true
            )).distinct()
        )
    }
}
