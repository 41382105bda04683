/*
 * Binding adapter that picks a device-type icon for a fiscal printer row from its connector's
 * class. A network connector gets a separate icon when the item is a configurator. A null item or
 * an unrecognized connector yields 0, which clears the image rather than setting a resource.
 */
package app.pos.ui

import android.widget.ImageView
import mk.ebar.management.R
import mk.ebar.management.printer.fiscal.connector.BluetoothConnector
import mk.ebar.management.printer.fiscal.connector.NetworkConnector
import mk.ebar.management.printer.fiscal.connector.SerialConnector
import mk.ebar.management.printer.fiscal.connector.UsbDeviceConnector

object ConnectorIconBinder {

    @JvmStatic
    fun bindConnectorIcon(view: ImageView, item: FiscalPrinterItem?) {
        val connector = item?.connector

        val icon: Int = when (connector) {
            is NetworkConnector -> if (item?.isConfigurator == true) R.drawable.ic_elletube_device else R.drawable.ic_tcp_device
            is SerialConnector -> R.drawable.ic_serial_device
            is BluetoothConnector -> R.drawable.ic_bluetooth_device
            is UsbDeviceConnector -> R.drawable.ic_usb_device
            else -> 0
        }
        if (icon != 0) view.setImageResource(icon) else view.setImageIcon(null)
    }
}
