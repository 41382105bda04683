package app.printer.discovery

import app.pos.ui.FiscalPrinterItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mk.ebar.management.printer.fiscal.connector.NetworkConnector

/**
 * Returns null and adds nothing when no RS232 adapter answers at this address and port. Otherwise
 * it adds one item and returns Unit.
 */
internal suspend fun FiscalDeviceScanner.addFoundAdapter(
    port: Int,
    address: String
): Unit? {
    return NetworkConnector.checkRS232Adapter(address, port)?.let { foundAdapterType ->
        // Set on the main thread, so each found adapter reads the list with the previous one in it.
        withContext(Dispatchers.Main) { devices.setValue(
            (items.orEmpty() + FiscalPrinterItem(
                NetworkConnector(
                    host = address,
                    port = port,
                    adapterType = foundAdapterType,
                    context = context
                ),
                true
            )).distinct()
        ) }
    }
}
