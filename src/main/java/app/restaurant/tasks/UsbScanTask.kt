/*
 * Finds the USB fiscal printers configured for this terminal's POS entries and stores the matching
 * connected devices through DeviceUtils.writeSettings. A toast reports whether no USB printer is
 * configured, none is connected, or how many were stored.
 */
package app.restaurant.tasks

import android.content.Context
import android.hardware.usb.UsbManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.crash.CrashReporter
import app.util2.AppUtils
import device.DeviceUtils
import device.UsbDeviceEntry
import mk.ebar.management.printer.fiscal.connector.AbstractConnector

class UsbScanTask(
    private val parent: DeviceSettingsViewModel,
    private val view: View,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(parent: DeviceSettingsViewModel, view: View, continuation: kotlin.coroutines.Continuation<*>?) : this(parent, view)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    fun invoke() {
        val repository = parent.repository
        val posList = repository.database.posDao.getByTerminalUUID(repository.container.terminalUuid)
        val printers = (posList + posList).mapNotNull { it.fiscalPrinterUrl }
            .filter { it.startsWith("usb", true) }.distinct()
        if (printers.isEmpty()) {
            AppUtils.launchOnMain { Toast.makeText(view.context, "No USB devices configured", Toast.LENGTH_SHORT).show() }
        } else {
            // If the USB service is unavailable, the task returns without a toast.
            val usbManager = view.context.getSystemService(Context.USB_SERVICE) as? UsbManager ?: return
            // A URL that throws during parsing or lookup is logged and dropped like a null result,
            // so one bad entry does not stop the rest.
            val usbDevices = printers.mapNotNull { printer ->
                try {
                    AbstractConnector.findUsbDevice(usbManager, Uri.parse(printer))
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            if (usbDevices.isEmpty()) {
                AppUtils.launchOnMain { Toast.makeText(view.context, "No USB devices available (${printers.size})", Toast.LENGTH_SHORT).show() }
            } else {
                // A write failure is only reported to CrashReporter. The toast below follows
                // either way and counts the found devices: three URLs with one device found gives
                // "Stored 1 USB devices".
                try {
                    DeviceUtils.writeSettings(usbDevices.map { UsbDeviceEntry(it) })
                } catch (e: Exception) {
                    CrashReporter.instance().report(e)
                }
                AppUtils.launchOnMain { Toast.makeText(view.context, "Stored ${usbDevices.size} USB devices. Reboot to take an effect.", Toast.LENGTH_SHORT).show() }
            }
        }
    }
}
