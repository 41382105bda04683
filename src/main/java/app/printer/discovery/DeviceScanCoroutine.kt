/*
 * Probes each existing serial device path for a fiscal printer and publishes what it finds to the
 * scanner's device list. For each path, the baud rates in AbstractConnector.BAUDRATES are tried in
 * order until a status query succeeds. The probing connector is then closed, and a fresh
 * SerialConnector labelled with the path and printer state is kept. Found ports are placed ahead
 * of the scanner's current non-Bluetooth entries and posted to devicesLiveData.
 */
package app.printer.discovery

import android.util.Log
import app.pos.ui.FiscalPrinterItem
import app.printer.PrintJob
import app.util2.postOrSetValue
import android.serialport.SerialPortFinder
import java.io.File
import mk.ebar.management.printer.fiscal.connector.AbstractConnector
import mk.ebar.management.printer.fiscal.connector.BluetoothConnector
import mk.ebar.management.printer.fiscal.connector.SerialConnector

internal class DeviceScanCoroutine(private val owner: DeviceScanner) {
    suspend fun scan() {
        val context = owner.context
        val list = mutableListOf<SerialConnector>()
        SerialPortFinder().getAllDevicesPath().forEach { path ->
            val file = File(path)
            if (!file.exists()) return@forEach

            var checked: SerialConnector? = null
            // Stops at the first rate that yields a connector, so each path contributes at most
            // one entry.
            for (rate in AbstractConnector.BAUDRATES) {
                checked = SerialConnector(context, file, rate).use { candidate ->
                    try {
                        Log.i("SerialPortTP", "Connecting $file $rate")
                        // A failure to connect is caught by the outer catch, logged, and the next
                        // rate is tried.
                        candidate.connect()
                        Log.i("SerialPortTP", "Checking $file")
                        // a failed status query closes the port and moves on to the next baud rate
                        val status = try {
                            PrintJob.readStatus(candidate, 1)
                        } catch (e: Exception) {
                            return@use null
                        } finally {
                            candidate.close()
                        }
                        Log.i("SerialPortTP", "Device Found $file : $status")
                        // Cover open takes precedence over no paper: with both set, the label
                        // reads "Cover is open".
                        val state = if (!status.coverOpen && !status.noPaper) {
                            "Ready"
                        } else {
                            when {
                                status.coverOpen -> "Cover is open"
                                status.noPaper -> "No paper"
                                status.online -> "Wrong Time"
                                else -> status.toString()
                            }
                        }
                        // Returns a new, unconnected connector at the working rate, labelled as
                        // path, dash, state.
                        SerialConnector(context, file, rate, "$file - $state")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                if (checked != null) break
            }
            checked?.let { list.add(it) }
        }
        val existing = owner.getCurrentDevices()
        // Bluetooth entries are dropped from the published list, while other existing entries are
        // kept after the newly found ports.
        val withoutBluetooth = existing.filter { it.connector !is BluetoothConnector }
        val found = list.map { FiscalPrinterItem(it, false) }
        val combined = found + withoutBluetooth
        postOrSetValue(owner.devicesLiveData, combined)
    }
}
