/*
 * Connects to the Sunmi printer and, once it is connected, reads its device info and appends it to
 * the scanner's device list. Any exception thrown along the way is passed to ExceptionReporter
 * instead of propagating.
 */
package app.printer.discovery

import app.database.ExceptionReporter
import app.pos.ui.FiscalPrinterItem
import app.util2.postOrSetValue
import app.coroutines.DelayHelper
import mk.ebar.management.printer.fiscal.connector.SunmiConnector

internal class SunmiConnectCoroutine(private val owner: DeviceScanner) {
    suspend fun connect() {
        try {
            SunmiConnector(owner.context).use { connector ->
                connector.connect()
                // wait up to 21 x 100 ms for the connection before giving up
                repeat(21) {
                    DelayHelper.delay(100)
                    // On the first poll that sees a connection, the list is updated once and
                    // polling ends. If none of the 21 polls does, nothing is posted.
                    if (connector.isConnected) {
                        connector.readDeviceInfo()
                        val liveData = owner.devicesLiveData
                        val existing = owner.getCurrentDevices()
                        val added = existing + FiscalPrinterItem(connector, false)
                        postOrSetValue(liveData, added)
                        return@use
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter.reportError(e, e)
        }
    }
}
